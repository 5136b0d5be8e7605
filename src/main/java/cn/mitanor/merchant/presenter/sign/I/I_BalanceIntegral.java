/*
 * Contract for requesting a user's balance and points by user id.
 */
package cn.mitanor.merchant.presenter.sign.I;

public interface I_BalanceIntegral {
    /**
     * 查看余额，积分
     * @param userid
     */
    void getBalanceIntegral(String userid);
}
