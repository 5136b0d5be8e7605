/*
 * Requests coupon data for an order id from RequestUrl.conpon and delivers it to a V_Conpon view
 * as a ConponBean. getConpon builds a new ConponModel and passes it to HttpHelper.requestGetBySyn.
 * The callback parses successful replies and reports an unusable body, network failures and token
 * callbacks through the view's fail and user_token methods.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.ConponBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.ConponModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_Conpon;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Conpon;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class ConponPersenter implements I_Conpon {

    ConponModel conponModel;

    V_Conpon conpon;

    public ConponPersenter(V_Conpon conpon) {
        this.conpon = conpon;
    }

    @Override
    public void getConpon(String orderId) {

        conponModel = new ConponModel();

        conponModel.setOrderId(orderId);
        HttpHelper.requestGetBySyn(RequestUrl.conpon, conponModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {

                // An exact "[]" body fails with status 6 and goes straight to getConpon_fail
                // without passing through onFailed. CommentListPersenter and ConfirmorderPersneter
                // use status 1 for this case.
                if (!result.equals("[]")) {
                    ConponBean sysUser = JsonUtility.fromBean(result, ConponBean.class);
                    if (sysUser != null) {
                        conpon.getConpon_success(sysUser);
                    } else {
                        // A null fromBean result is reported the same way, with status 6 and the
                        // raw body as the message.
                        conpon.getConpon_fail(6, result);
                    }
                } else {
                    conpon.getConpon_fail(6, result);
                }

            }

            @Override
            public void onFailed(int status, String message) {
                conpon.getConpon_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                conpon.user_token(status,message);
            }
       });

    }
}
