/*
 * Fetches the balance-integral record for a user id and delivers it to the view as a parsed
 * BalanceIntegralBean. Each call builds a new request model and sends it through
 * HttpHelper.requestGetBySyn. The callback turns an exact "[]" body, or a body that cannot be
 * parsed, into a failure with status 1. The view's fail method therefore receives every error
 * path.
 */
package cn.mitanor.merchant.presenter.sign;

import cn.mitanor.merchant.bean.BalanceIntegralBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.BalanceIntegralModel;
import cn.mitanor.merchant.presenter.sign.I.I_BalanceIntegral;
import cn.mitanor.merchant.presenter.sign.V.V_BalanceIntegral;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class BalanceIntegralPersenter implements I_BalanceIntegral {

    /**
     * Replaced on every getBalanceIntegral call, so only the latest request is kept.
     */
    BalanceIntegralModel balanceIntegralModel;
    V_BalanceIntegral balanceIntegral;

    public BalanceIntegralPersenter(V_BalanceIntegral balanceIntegral) {
        this.balanceIntegral = balanceIntegral;
    }


    @Override
    public void getBalanceIntegral(String userId) {

        balanceIntegralModel = new BalanceIntegralModel();

        balanceIntegralModel.setUserId(userId);

        HttpHelper.requestGetBySyn(RequestUrl.balanceIntegral, balanceIntegralModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {

                // An exact "[]" body means no record: it goes to onFailed(1, "[]") without being
                // parsed.
                if(!result.equals("[]")){

                    // A null from fromBean means the body did not map to the bean, which also
                    // counts as failure.
                    BalanceIntegralBean ls_bean = JsonUtility.fromBean(result, BalanceIntegralBean.class);

                      if(ls_bean!=null){

                          balanceIntegral.getBalanceIntegral_success(ls_bean);

                      }else{

                          // Calls this callback's own onFailed, so both error paths reach the view
                          // through one method.
                          onFailed(1,result);

                      }

                }else{

                    onFailed(1,result);

                }

            }

            @Override
            public void onFailed(int status, String message) {

                balanceIntegral.getBalanceIntegral_fail(status,message);

            }

            // Token callbacks are ignored here.
            @Override
            public void onSacveToken(int status, String message) {

            }
        });

    }
}
