/*
 * Asks the server whether a user has a given shop in the collection and passes the raw answer to
 * the view given at construction. setIfcollection fills a new IfcollectionModel with the user and
 * shop ids. It sends the model with HttpHelper.requestGetBySyn to RequestUrl.ifcollection. No JSON
 * parsing happens here; the view must read the body itself.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.IfcollectionModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_Ifcollection;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Ifcollection;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

public class IfcollectionPersenter implements I_Ifcollection {
    /**
     * Holds only the ids of the latest query.
     */
    IfcollectionModel detailsModel;
    V_Ifcollection details;
    public IfcollectionPersenter(V_Ifcollection details){
        this.details=details;
    }
    @Override
    public void setIfcollection(String userId, String shopId) {
        detailsModel =new IfcollectionModel();
        detailsModel.setUserId(userId);
        detailsModel.setShopId(shopId);
        HttpHelper.requestGetBySyn(RequestUrl.ifcollection, detailsModel, new HttpResponseCallback() {
            // Every body goes to the view as success, including "[]" or an empty string, because
            // nothing is checked.
            @Override
            public void onSuccess(String result) {
                //成功
                details.getIfcollection_success(result);
            }
            @Override
            public void onFailed(int status, String message) {
                details.getIfcollection_fail(status, message);
            }
            @Override
            public void onSacveToken(int status, String message) {
                details.user_token(status, message);
            }
        });
    }
}
