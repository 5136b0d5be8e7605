package cn.mitanor.merchant.presenter.sign.V;

import cn.mitanor.merchant.bean.BalanceIntegralBean;

/**
 * 查看余额，积分：视图回调
 */
public interface V_BalanceIntegral {
    void getBalanceIntegral_fail(int errorcode, String message);
    void getBalanceIntegral_success(BalanceIntegralBean bean);
}
