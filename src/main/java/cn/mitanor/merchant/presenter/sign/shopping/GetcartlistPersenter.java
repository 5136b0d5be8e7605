/*
 * Loads a user's shopping-cart list and reports it to a view. getGetcartlist puts userId into a
 * new model and sends it to RequestUrl.getcartlist. The callback parses a non-"[]" body into a
 * list of GetcartlistBean for the success method. An exact "[]" or a null parse gives fail code 6
 * with the raw body, and library failures and token events are forwarded as they are.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GetcartlistBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.GetcartlistModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_Getcartlist;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Getcartlist;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

/**
 * @类说明：购物车列表接口
 */
public class GetcartlistPersenter implements I_Getcartlist{
    /**
     * This view receives all callback outcomes; it is set once and never replaced.
     */
    V_Getcartlist getcartlist;
    GetcartlistModel getcartlistModel;
    public GetcartlistPersenter(V_Getcartlist getcartlist){
        this.getcartlist=getcartlist;
    }

    @Override
    public void getGetcartlist(String userId) {
        // Rebuilt on every call; only the last user id stays in this field.
        getcartlistModel=new GetcartlistModel();
        getcartlistModel.setUserId(userId);
        HttpHelper.requestGetBySyn(RequestUrl.getcartlist, getcartlistModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String s) {
                if (!s.equals("[]")) {
                    List<GetcartlistBean> sysUser = JsonUtility.fromList(s,GetcartlistBean.class);
                    if (sysUser != null) {
                        getcartlist.getGetcartlist_success(sysUser);
                    } else {
                        getcartlist.getGetcartlist_fail(6, s);
                    }
                } else {
                    // An empty cart sent as "[]" arrives at the view as fail code 6, so the view
                    // must treat that code as "no items" if it needs to show an empty cart.
                    getcartlist.getGetcartlist_fail(6, s);
                }
            }
            @Override
            public void onFailed(int i, String s) {
                // Transport failures keep their own code and message.
                getcartlist.getGetcartlist_fail(i,s);
            }
            @Override
            public void onSacveToken(int u, String s) {
                getcartlist.user_token(u,s);
            }
        });
    }
}
