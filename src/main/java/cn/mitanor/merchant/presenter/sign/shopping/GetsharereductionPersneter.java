/*
 * Requests the share reduction for a merchant, user and coupon from RequestUrl.getsharereduction
 * and reports it to a V_Getsharereduction view. The constructor stores the view. Each
 * getGetsharereduction call builds a new GetsharereductionModel from the three ids and passes it
 * with an anonymous callback to HttpHelper.requestGetBySyn. The callback parses the body into one
 * GetsharereductionBean and calls the view's success, fail or user_token method.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GetsharereductionBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.GetsharereductionModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_Getsharereduction;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Getsharereduction;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

/**
 * 分享返回减额
 */
public class GetsharereductionPersneter implements I_Getsharereduction {

    /**
     * Holds the last request's ids; each call replaces it with a new model.
     */
    GetsharereductionModel getsharereductionModel;
    /**
     * Receives every callback outcome; no null check guards its use.
     */
    V_Getsharereduction shareShop;
    
    public GetsharereductionPersneter(V_Getsharereduction shareShop){
        this.shareShop = shareShop;
    }
    
    @Override
    public void getGetsharereduction(String merchantId, String userId, String couponId) {
        // The merchant, user and coupon ids go into the model unchanged; none is checked here.
        getsharereductionModel = new GetsharereductionModel();
        getsharereductionModel.setMerchantId(merchantId);
        getsharereductionModel.setUserId(userId);
        getsharereductionModel.setCouponId(couponId);
        HttpHelper.requestGetBySyn(RequestUrl.getsharereduction, getsharereductionModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // An exact "[]" body goes to the fail callback with status 6 (no share reduction).
                if(!result.equals("[]")){
                    // The body is parsed as a single bean, and success is reported only for a
                    // non-null result.
                    GetsharereductionBean sysUser = JsonUtility.fromBean(result, GetsharereductionBean.class);
                    if (sysUser != null) {
                        shareShop.getGetsharereduction_success(sysUser);
                    } else {
                        // A null parse result uses the same status 6 as the "[]" body, with the
                        // raw body as the message.
                        shareShop.getGetsharereduction_fail(6, result);
                    }
                } else {
                    shareShop.getGetsharereduction_fail(6, result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                // HttpHelper's failure status and message reach the view unchanged, separately
                // from the token path below.
                shareShop.getGetsharereduction_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                shareShop.user_token(status, message);
                
            }
        });
        
    }
    
}
