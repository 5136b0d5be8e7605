/*
 * Fetches share data for one user and shop and passes the result to a view. getShareShop puts both
 * ids into a new model and sends it with HttpHelper.requestGetBySyn to RequestUrl.getShareShop.
 * The anonymous callback sends the outcome back to the view: a parsed GetShareShop goes to the
 * success method, and everything else goes to the fail method or user_token.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GetShareShop;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.GetShareShopModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GetShareShop;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetShareShop;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class GetShareShopPersenter implements I_GetShareShop{
    /**
     * The view is set once in the constructor, and every request from this presenter reports to
     * it, including overlapping ones.
     */
    V_GetShareShop shareShop;
    GetShareShopModel getShareShopModel;
    public GetShareShopPersenter(V_GetShareShop shareShop){
        this.shareShop=shareShop;
    }
    @Override
    public void getShareShop(String userId,String shopId) {
        // Each call builds a fresh model, so this field only holds the parameters of the latest
        // request.
        getShareShopModel=new GetShareShopModel();
        getShareShopModel.setUserId(userId);
        getShareShopModel.setShopId(shopId);
        HttpHelper.requestGetBySyn(RequestUrl.getShareShop, getShareShopModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String s) {
                // An exact "[]" body goes to the fail callback with code 6 and the raw body.
                if (!s.equals("[]")) {
                    GetShareShop sysUser = JsonUtility.fromBean(s, GetShareShop.class);
                    // If fromBean yields null, the view gets code 6 with the raw body, the same as
                    // for "[]".
                    if (sysUser != null) {
                        shareShop.getGetShareShop_success(sysUser);
                    } else {
                        shareShop.getGetShareShop_fail(6, s);
                    }
                } else {
                    shareShop.getGetShareShop_fail(6, s);
                }
            }

            @Override
            public void onFailed(int i, String s) {
                // The library's own code and message are passed through unchanged.
                shareShop.getGetShareShop_fail(i,s);
            }
            @Override
            public void onSacveToken(int u, String s) {
                // Token events skip the success and fail methods and go only to user_token.
                shareShop.user_token(u,s);
            }
        });
    }
}
