/*
 * Loads the shipping-address list for one user id and reports it to a view.
 * getGetShipAdressByUserId fills a new model and sends it to RequestUrl.getShipAdressByUserId. The
 * callback parses the body as a JSON list of GetShipAdressByUserIdBean. A non-null list goes to
 * the success method; a null list or a body of exactly "[]" gives fail code 6, and library
 * failures and token events are forwarded as they are.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GetShipAdressByUserIdBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.GetShipAdressByUserIdModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GetShipAdressByUserId;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetShipAdressByUserId;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

/**
 * @类说明：收货地址列表
 */
public class GetShipAdressByUserIdPersenter implements I_GetShipAdressByUserId{
    /**
     * Receives all three callback outcomes for every request made through this presenter.
     */
    V_GetShipAdressByUserId byUserId;
    GetShipAdressByUserIdModel byUserIdModel;
    public GetShipAdressByUserIdPersenter(V_GetShipAdressByUserId byUserId){
        this.byUserId=byUserId;
    }
    @Override
    public void getGetShipAdressByUserId(String userId) {
        // Replaced on each call; it only keeps the latest user id sent.
        byUserIdModel=new GetShipAdressByUserIdModel();
        byUserIdModel.setUserId(userId);
        HttpHelper.requestGetBySyn(RequestUrl.getShipAdressByUserId, byUserIdModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String s) {
                if (!s.equals("[]")) {
                    // Only an exact "[]" is filtered above, so a body like "[ ]" with inner
                    // whitespace still reaches the parser.
                    List<GetShipAdressByUserIdBean> sysUser = JsonUtility.fromList(s, GetShipAdressByUserIdBean.class);
                    if (sysUser != null) {
                        byUserId.getGetShipAdressByUserId_success(sysUser);
                    } else {
                        byUserId.getGetShipAdressByUserId_fail(6, s);
                    }
                }else{
                    // An empty address list ends up here as a failure with code 6, not as an empty
                    // success.
                    byUserId.getGetShipAdressByUserId_fail(6,s);
                }
            }

            @Override
            public void onFailed(int i, String s) {
                byUserId.getGetShipAdressByUserId_fail(i,s);
            }
            @Override
            public void onSacveToken(int u, String s) {
                // Token events bypass the fail method entirely.
                byUserId.user_token(u,s);
            }
        });
    }
}
