/*
 * Removes shopping cart entries by posting an ids string to RequestUrl.shoppingCartRemove, then
 * reports back to the V_ShoppingCartRemove view held since construction. setShoppingCartRemove
 * fills a new ShoppingCartRemoveModel and hands it to HttpHelper.post. The anonymous callback maps
 * success, failure and onSacveToken onto the view's success, fail and user_token methods.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.ShoppingCartRemoveModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_ShoppingCartRemove;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_ShoppingCartRemove;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

/**
 * @describe: 删除购物车presenter的实现类
 */
public class ShoppingCartRemovePersenter implements I_ShoppingCartRemove {
    ShoppingCartRemoveModel cartRemoveModel;
    V_ShoppingCartRemove cartRemove;
    public ShoppingCartRemovePersenter(V_ShoppingCartRemove cartRemove ){
        this.cartRemove=cartRemove;
    }


    @Override
    public void setShoppingCartRemove(String ids) {
        cartRemoveModel=new ShoppingCartRemoveModel();
        // The ids string is stored as given. It is not split, trimmed or checked for emptiness, so
        // an empty string is posted as is.
        cartRemoveModel.setIds(ids);
        HttpHelper.post(RequestUrl.shoppingCartRemove, cartRemoveModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                cartRemove.getShoppingCartRemove_success(result);
            }

            @Override
            public void onFailed(int state, String msg) {
                cartRemove.getShoppingCartRemove_fail(state,msg);
            }

            @Override
            public void onSacveToken(int state, String msg) {
                cartRemove.user_token(state,msg);
            }
        });
    }
}
