/*
 * Creates a group-buy order and reports the result to a V_InitOrderGruop view. setInitOrderGruop
 * copies user, goods, amount, cart, address, share status and integral values into a new
 * InitOrderGruopModel and posts it to RequestUrl.initOrderGruop with HttpHelper.post. The callback
 * parses a non-empty reply into an InitOrderGruopBean for getInitOrderGruop_success. An empty
 * array, a null parse result or a request failure goes to getInitOrderGruop_fail.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.InitOrderGruopBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.InitOrderGruopModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_InitOrderGruop;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_InitOrderGruop;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

/**
 * 创建拼团订单
 */
public class InitOrderGruopPersenter implements I_InitOrderGruop {

    InitOrderGruopModel orderModel;
    V_InitOrderGruop orderGruop;

    public InitOrderGruopPersenter(V_InitOrderGruop orderGruop) {
        this.orderGruop = orderGruop;
    }

    @Override
    public void setInitOrderGruop(String userId, String goodsId, String totalAmount, String cartId, String adressId, String shareStatus, String integral) {

        // The seven parameters go into the model in the order they arrive, and none of them is
        // checked here. Swapping two string arguments at a call site would compile and send wrong
        // fields.
        orderModel = new InitOrderGruopModel();
        orderModel.setUserId(userId);
        orderModel.setGoodsId(goodsId);
        orderModel.setTotalAmount(totalAmount);
        orderModel.setCartId(cartId);
        orderModel.setAdressId(adressId);
        orderModel.setShareStatus(shareStatus);
        orderModel.setIntegral(integral);

        HttpHelper.post(RequestUrl.initOrderGruop, orderModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {

                // The literal "[]" is checked before parsing, and an empty array is reported as
                // fail(6, "[]"), the same code a null parse result gets.
                if (!result.equals("[]")) {
                    InitOrderGruopBean sysUser = JsonUtility.fromBean(result, InitOrderGruopBean.class);
                    if (sysUser != null) {
                        orderGruop.getInitOrderGruop_success(sysUser);
                    } else {
                        orderGruop.getInitOrderGruop_fail(6, result);
                    }
                } else {
                    orderGruop.getInitOrderGruop_fail(6, result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                // Request failures pass HttpHelper's status and message straight through.
                orderGruop.getInitOrderGruop_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
            }
        });
    }
}
