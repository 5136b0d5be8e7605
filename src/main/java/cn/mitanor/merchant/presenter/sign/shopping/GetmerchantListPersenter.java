/*
 * Fetches a page of nearby merchants from RequestUrl.getmerchantlist and reports it to a
 * V_GetmerchantList view as a list of beans. The constructor stores the view. Each
 * getGetmerchantList call builds a new GetmerchantListModel and passes it with an anonymous
 * callback to HttpHelper.requestGetBySyn. The callback parses the body with JsonUtility.fromList.
 * An exact "[]" body or a null parse goes to the view's fail method with status 6. HTTP failures
 * and token events go to the fail method and user_token respectively.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GetmerchantListBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.GetmerchantListModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GetmerchantList;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetmerchantList;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

/**
 * 附近的商家
 *
 */
public class GetmerchantListPersenter implements I_GetmerchantList{
    /**
     * Holds the model of the latest request; each getGetmerchantList call replaces it.
     */
    GetmerchantListModel listModel;
    /**
     * View that receives every callback; it is called without a null check.
     */
    V_GetmerchantList getmerchantList;
    public GetmerchantListPersenter(V_GetmerchantList getmerchantList){
        this.getmerchantList = getmerchantList;
    }
    /**
     * Sends userId, position, paging and the place and label filters, and hands the view a list of
     * GetmerchantListBean.
     */
    @Override
    public void getGetmerchantList(String userId, String lat, String lng, String pageNum,
            String pageSize, String cityId, String type) {
        // The seven arguments go into the model unchanged; nothing here checks for null or empty
        // values.
        listModel = new GetmerchantListModel();
        listModel.setUserId(userId);
        listModel.setLat(lat);
        listModel.setLng(lng);
        listModel.setPageNum(pageNum);
        listModel.setPageSize(pageSize);
        listModel.setCityId(cityId);
        listModel.setType(type);
        HttpHelper.requestGetBySyn(RequestUrl.getmerchantlist, listModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // An exact "[]" body, such as an empty page, goes to the fail callback with status
                // 6 and the raw body.
                if(!result.equals("[]")){
                    // The body is parsed as a JSON array; a list is handed over only when fromList
                    // returns non-null.
                    List<GetmerchantListBean> listBeans = JsonUtility.fromList(result, GetmerchantListBean.class);
                    if (listBeans != null) {
                        getmerchantList.getGetmerchantList_success(listBeans);
                    } else {
                        // A null parse result uses the same status 6 as the "[]" case, with the
                        // raw body as the message.
                        getmerchantList.getGetmerchantList_fail(6, result);
                    }
                } else {
                    getmerchantList.getGetmerchantList_fail(6, result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                // Status and message from HttpHelper are forwarded as they are.
                getmerchantList.getGetmerchantList_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                getmerchantList.user_token(status, message);
            }
        });
        
    }
    
}
