package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 下单
 */
public interface I_InItOrder {

    void getInItOrder(String userId, String shopId, String ucouponId, String couponNumber, String envelopeId, String totalAmount,
            String tourPhone, String name, String cardId, String date, String shareStatus, String integral);
}
