/*
 * Requests a page of collected items for a user from RequestUrl.collect. The user id, collect
 * class, longitude, latitude and paging values go in a CollectModel through
 * HttpHelper.requestGetBySyn. The response is parsed with JsonUtility.fromList into CollectBean
 * items and handed to the V_Collect view, held in the field confirmorder. A non-null list goes to
 * getCollect_success. "[]" or a null parse go through onFailed with status 1 and the raw body to
 * getCollect_fail.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.CollectBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.CollectModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_Collect;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Collect;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

public class CollectPersenter implements I_Collect{
    /**
     * Holds the model of the latest setCollect call only.
     */
    CollectModel collectModel;
    V_Collect confirmorder;

    public CollectPersenter(V_Collect confirmorder){
        this.confirmorder = confirmorder;
    }

    @Override
    public void setCollect(String userId,String collectClass,String longitude,
                          String latitude,String pageNum,String pageSize) {
        collectModel = new CollectModel();
        collectModel.setUserId(userId);
        collectModel.setCollectClass(collectClass);
        collectModel.setLongitude(longitude);
        collectModel.setLatitude(latitude);
        collectModel.setPageNum(pageNum);
        collectModel.setPageSize(pageSize);

        HttpHelper.requestGetBySyn(RequestUrl.collect, collectModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // The result must be non-null because equals is called on it; an empty page is
                // reported as a failure, not as an empty list.
                if(!result.equals("[]")){
                    List<CollectBean> ls_bean = JsonUtility.fromList(result, CollectBean.class);
                    if (ls_bean != null) {
                        confirmorder.getCollect_success(ls_bean);
                    } else {
                        // onFailed is the callback's own method, not one on the view, so the view
                        // has a single failure entry point.
                        onFailed(1,result);
                    }
                }else{
                    onFailed(1,result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                confirmorder.getCollect_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                // Token callbacks are forwarded unchanged.
                confirmorder.user_token(status,message);
            }
        });
    }
}
