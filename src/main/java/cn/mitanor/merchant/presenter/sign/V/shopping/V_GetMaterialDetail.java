/*
 * Success delivers one GetMaterialDetaillBean to the view; fail and user_token deliver an int code
 * with a message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GetMaterialDetaillBean;

/**
 * 根据素材id获取素材数据详情：视图回调
 */
public interface V_GetMaterialDetail {
    void getGetMaterialDetail_fail(int errorcode, String message);
    void getGetMaterialDetail_success(GetMaterialDetaillBean bean);
    void user_token(int errorcode, String message);
}
