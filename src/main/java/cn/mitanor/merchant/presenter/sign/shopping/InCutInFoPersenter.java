/*
 * Requests cut or discount details for a shop order and reports them to the view given at
 * construction. setInCutInFo fills a new InCutInfoModel with user, shop, coupon id, coupon count
 * and total amount. Unlike the GET requests in this package, it sends the model with
 * HttpHelper.post to RequestUrl.inCutInfo. A body that parses into InCutInfoBean goes to
 * getInCutInFo_success. Other outcomes reach getInCutInFo_fail.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.InCutInfoBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.InCutInfoModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_InCutInFo;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_InCutInFo;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class InCutInFoPersenter implements I_InCutInFo {
    /**
     * Replaced on each call; all five values are passed through as strings without checks.
     */
    InCutInfoModel inFoModel;
    V_InCutInFo inCutInFo;
    public InCutInFoPersenter(V_InCutInFo inCutInFo){
        this.inCutInFo=inCutInFo;
    }
    @Override
    public void setInCutInFo(String userId, String shopId, String ucouponId, String couponNumber, String totalAmount) {
        inFoModel =new InCutInfoModel();
        inFoModel.setUserId(userId);
        inFoModel.setShopId(shopId);
        inFoModel.setUcouponId(ucouponId);
        inFoModel.setCouponNumber(couponNumber);
        inFoModel.setTotalAmount(totalAmount);
        // Sent as a POST, so the values travel in the request body built by HttpHelper rather than
        // as query parameters.
        HttpHelper.post(RequestUrl.inCutInfo, inFoModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                //结果不为空
                if(!result.equals("[]")){
                    // One JSON object is expected here, not a list.
                    InCutInfoBean ls_bean= JsonUtility.fromBean(result,InCutInfoBean.class);
                    if(ls_bean!=null){
                        //成功
                        inCutInFo.getInCutInFo_success(ls_bean);

                    }else{
                        // Through onFailed the view gets status 1 and the unparsed body.
                        this.onFailed(1, result);
                    }
                }else{
                    // The literal "[]" reply takes the same route with status 1.
                    this.onFailed(1, result);
                }
            }
            @Override
            public void onFailed(int status, String message) {
                inCutInFo.getInCutInFo_fail(status, message);
            }
            @Override
            public void onSacveToken(int status, String message) {
                inCutInFo.user_token(status, message);
            }
        });
    }
}
