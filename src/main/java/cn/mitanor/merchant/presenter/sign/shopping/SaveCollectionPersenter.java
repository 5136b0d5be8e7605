/*
 * Posts a user, goods item, group and type to the savecollection URL and reports the result to the
 * view. The type string is sent as given, and no value range for it is checked here. Reply bodies
 * reach the view as raw strings, with failures and token events forwarded unchanged.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.SaveCollectionModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_SaveCollection;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_SaveCollection;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

public class SaveCollectionPersenter implements I_SaveCollection {
    V_SaveCollection collection;
    SaveCollectionModel collectionModel;

    public SaveCollectionPersenter(V_SaveCollection collection) {

        this.collection=collection;
    }

    @Override
    public void getSaveCollection(String userId, String goodsId,String groupId, String type) {

        // A fresh model is made for each call, and all four arguments are set on it before the
        // request is made.
        collectionModel=new SaveCollectionModel();

        collectionModel.setUserId(userId);
        collectionModel.setGoodsId(goodsId);
        collectionModel.setGroupId(groupId);
        collectionModel.setType(type);


        HttpHelper.post(RequestUrl.savecollection, collectionModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // Success passes the raw string on; the fail and token callbacks forward their
                // code and message untouched.
                collection.getSaveCollection_success(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                collection.getSaveCollection_fail(code,msg);
            }

            @Override
            public void onSacveToken(int code, String msg) {
                collection.user_token(code,msg);
            }
        });
    }
}
