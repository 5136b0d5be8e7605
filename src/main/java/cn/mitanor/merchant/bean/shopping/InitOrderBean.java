/*
 * Holds an order id and its total as two unchecked Strings; InitOrderAgentBean and
 * InitOrderGruopBean extend it and add no fields.
 */
package cn.mitanor.merchant.bean.shopping;

/**
 * 下单返回的订单
 */
public class InitOrderBean {
    private String orderId;
    /**
     * totalAmount is text, so any arithmetic on it needs parsing first.
     */
    private String totalAmount;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
