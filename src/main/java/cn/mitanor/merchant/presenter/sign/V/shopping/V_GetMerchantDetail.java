/*
 * A view implements these to receive one GetMerchantDetailBean on success, or an int code and
 * message on error.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GetMerchantDetailBean;

/**
 * 上下界面的 获取商家详情：视图回调
 */
public interface V_GetMerchantDetail {
    void getGetMerchantDetail_fail(int errorcode, String message);
    void getGetMerchantDetail_success(GetMerchantDetailBean bean);
    void user_token(int errorcode, String message);
}
