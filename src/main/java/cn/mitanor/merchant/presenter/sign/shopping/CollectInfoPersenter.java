/*
 * Fetches a page of collected items for a user. A CollectInfoModel is filled with the user id, a
 * collect class, longitude, latitude and paging values, then sent via HttpHelper.requestGetBySyn
 * to RequestUrl.collect. CollectPersenter uses the same URL, but this presenter parses into
 * CollectInfoBean items and reports to V_CollectInfo. Non-empty parsed lists go to
 * getCollectInfo_success. "[]", a null parse and transport failures all end in
 * getCollectInfo_fail.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.CollectInfoBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.CollectInfoModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_CollectInfo;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_CollectInfo;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

public class CollectInfoPersenter implements I_CollectInfo{
    /**
     * Rebuilt on each setCollectInfo call; the callback uses only the view field.
     */
    CollectInfoModel collectModel;
    V_CollectInfo confirmorder;

    public CollectInfoPersenter(V_CollectInfo confirmorder){
        this.confirmorder = confirmorder;
    }

    @Override
    public void setCollectInfo(String userId, String collectClass, String longitude,
                           String latitude, String pageNum, String pageSize) {
        collectModel = new CollectInfoModel();
        collectModel.setUserId(userId);
        collectModel.setCollectClass(collectClass);
        // Coordinates are Strings; nothing here checks their format or range.
        collectModel.setLongitude(longitude);
        collectModel.setLatitude(latitude);
        collectModel.setPageNum(pageNum);
        collectModel.setPageSize(pageSize);

        HttpHelper.requestGetBySyn(RequestUrl.collect, collectModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                if(!result.equals("[]")){
                    List<CollectInfoBean> ls_bean = JsonUtility.fromList(result, CollectInfoBean.class);
                    if (ls_bean != null) {
                        confirmorder.getCollectInfo_success(ls_bean);
                    } else {
                        // Local failures go through onFailed with status 1 and the raw body, so
                        // they reach the view the same way as network errors.
                        onFailed(1,result);
                    }
                }else{
                    onFailed(1,result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                confirmorder.getCollectInfo_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                confirmorder.user_token(status,message);
            }
        });
    }
}
