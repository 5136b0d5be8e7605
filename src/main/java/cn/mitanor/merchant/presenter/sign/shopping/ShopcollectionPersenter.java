/*
 * Sends a user id, shop id and type to RequestUrl.shopcollection with HttpHelper.put, then hands
 * the outcome to the V_Shopcollection view stored by the constructor. The response string reaches
 * the view unparsed. Failure state and message, and the onSacveToken case through user_token, are
 * forwarded without change.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.ShopcollectionModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_Shopcollection;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Shopcollection;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

public class ShopcollectionPersenter implements I_Shopcollection {
    ShopcollectionModel listModel;
    V_Shopcollection list;
    public  ShopcollectionPersenter(V_Shopcollection list ){
        this.list=list;
    }
    @Override
    public void getShopcollection(String userId, String shopId,String type) {
        // A fresh model per call keeps request values from mixing across calls; the field only
        // points at the latest one.
        listModel=new ShopcollectionModel();
        listModel.setUserId(userId);
        listModel.setShopId(shopId);
        listModel.setType(type);
        // The request goes through put, not post, and type is sent exactly as given with no check
        // on its value.
        HttpHelper.put(RequestUrl.shopcollection, listModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                list.getShopcollection_success(result);
            }

            @Override
            public void onFailed(int state, String msg) {
                list.getShopcollection_fail(state,msg);
            }

            @Override
            public void onSacveToken(int state, String msg) {
                list.user_token(state,msg);
            }
        });
    }
}
