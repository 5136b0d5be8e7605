package cn.mitanor.merchant.bean.shopping;

/**
 * 发起砍价后生成的订单：订单号和发起后的当前价格
 */
public class InCutInfoBean {
    private String orderId;
    private double totalAmount;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
