/*
 * Success hands the view one GetQrCodeBean; errors arrive as an int code with a message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GetQrCodeBean;

/**
 * 获取新的二维码：视图回调
 */
public interface V_GetQrCode {
    void getGetQrCode_fail(int errorcode, String message);
    void getGetQrCode_success(GetQrCodeBean bean);
    void user_token(int errorcode, String message);
}
