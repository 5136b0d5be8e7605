/*
 * Adds goods to the shopping cart by posting goods id, group id, user id and price to
 * RequestUrl.shoppingCartSave, then passes the outcome to the V_ShoppingCartSave view given at
 * construction. Each call builds its own ShoppingCartSaveModel. The raw success string, failure
 * state and message, and the onSacveToken case all reach the view unchanged.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.ShoppingCartSaveModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_ShoppingCartSave;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_ShoppingCartSave;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

public class ShoppingCartSavePersnerter implements I_ShoppingCartSave {
    ShoppingCartSaveModel cartSaveModel;
    V_ShoppingCartSave cartSave;
    public ShoppingCartSavePersnerter(V_ShoppingCartSave cartSave ){
        this.cartSave=cartSave;
    }


    @Override
    public void getShoppingCartSave(String goodsId, String groupId, String userId, String goodsPrice) {
        cartSaveModel=new ShoppingCartSaveModel();
        cartSaveModel.setGoodsId(goodsId);
        cartSaveModel.setGroupId(groupId);
        cartSaveModel.setUserId(userId);
        // The price travels as a String, so no numeric parsing, rounding or range check happens
        // here before posting.
        cartSaveModel.setGoodsPrice(goodsPrice);
        HttpHelper.post(RequestUrl.shoppingCartSave, cartSaveModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                cartSave.getShoppingCartSave_success(result);
            }

            @Override
            public void onFailed(int state, String msg) {
                cartSave.getShoppingCartSave_fail(state,msg);
            }

            @Override
            public void onSacveToken(int state, String msg) {
                // The token callback goes to the view's shared user_token method rather than to a
                // cart-specific one.
                cartSave.user_token(state,msg);
            }
        });

    }
}
