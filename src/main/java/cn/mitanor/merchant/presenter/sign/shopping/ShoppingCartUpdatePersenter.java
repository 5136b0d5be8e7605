/*
 * Updates one shopping cart entry by posting its id and a type value to
 * RequestUrl.shoppingCartUpdate, then reports the result to the V_ShoppingCartUpdate view stored
 * by the constructor. getShoppingCartUpdate fills a new model and hands it to HttpHelper.post. The
 * callback relays success text, failure state and message, and the onSacveToken case without
 * change.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.ShoppingCartUpdateModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_ShoppingCartUpdate;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_ShoppingCartUpdate;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

/**
 * @describe: 更新购物车presenter的实现类
 */
public class ShoppingCartUpdatePersenter implements I_ShoppingCartUpdate {
    ShoppingCartUpdateModel updateModel;
    V_ShoppingCartUpdate update;
    public ShoppingCartUpdatePersenter(V_ShoppingCartUpdate update ){
        this.update=update;
    }

    @Override
    public void getShoppingCartUpdate(String id, String type) {
        updateModel=new ShoppingCartUpdateModel();
        updateModel.setId(id);
        // The type value is passed through untouched, and its allowed values are not checked here.
        updateModel.setType(type);
        HttpHelper.post(RequestUrl.shoppingCartUpdate, updateModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                update.getShoppingCartUpdate_success(result);
            }

            @Override
            public void onFailed(int state, String msg) {
                update.getShoppingCartUpdate_fail(state,msg);
            }

            @Override
            public void onSacveToken(int state, String msg) {
                update.user_token(state,msg);
            }
        });
    }
}
