/*
 * Success passes a List of GetMerchantListTotTypeBean; fail and user_token each pass an int error
 * code together with a message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GetMerchantListTotTypeBean;

import java.util.List;

/**
 * 获取快速自提 已经开通快速自提的商家：视图回调
 */
public interface V_GetMerchantListTotType {
    void getGetMerchantListTotType_fail(int errorcode, String message);
    void getGetMerchantListTotType_success(List<GetMerchantListTotTypeBean> list);
    void user_token(int errorcode, String message);
}
