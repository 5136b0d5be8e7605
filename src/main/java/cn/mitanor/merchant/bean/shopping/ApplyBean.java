/*
 * Carries two strings, orderRefundId and url, each with a plain getter and setter; both stay null
 * until set.
 */
package cn.mitanor.merchant.bean.shopping;

public class ApplyBean {private String orderRefundId;
    private String url;

    public String getOrderRefundId() {
        return orderRefundId;
    }

    public void setOrderRefundId(String orderRefundId) {
        this.orderRefundId = orderRefundId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
