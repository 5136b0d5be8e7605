package cn.mitanor.merchant.bean.shopping;

/**
 * 发起砍价后生成的订单
 */
public class InCutInfoBean {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
