package cn.mitanor.merchant.model.shopping;

/**
 * 微信支付确认开团
 */
public class ConfirmGroupPayModel {

    private String orderId;
    private String payPassword;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }
}
