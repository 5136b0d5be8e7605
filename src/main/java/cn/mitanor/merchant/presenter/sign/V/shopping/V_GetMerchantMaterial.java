/*
 * Success carries a single GetMerchantMaterialBean; failure and user_token carry an int code and
 * message text.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GetMerchantMaterialBean;

/**
 * 获取包划算：视图回调
 */
public interface V_GetMerchantMaterial {
    void getGetMerchantMaterial_fail(int errorcode, String message);
    void getGetMerchantMaterial_success(GetMerchantMaterialBean bean);
    void user_token(int errorcode, String message);
}
