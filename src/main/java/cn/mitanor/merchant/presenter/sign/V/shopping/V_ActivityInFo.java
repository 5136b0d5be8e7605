package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.ActivityInFoBean;

/**
 * 取包县商家折扣优惠活动详情：视图回调
 */
public interface V_ActivityInFo {
    void getActivityInFo_fail(int errorcode, String message);
    void getActivityInFo_success(ActivityInFoBean bean);
    void user_token(int errorcode, String message);
}
