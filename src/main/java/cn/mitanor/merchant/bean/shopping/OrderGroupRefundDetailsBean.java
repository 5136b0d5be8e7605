/*
 * Holds one group refund's detail as four Strings and a double amount, set and read without
 * checks.
 */
package cn.mitanor.merchant.bean.shopping;

/**
 * 团购退款详情
 */
public class OrderGroupRefundDetailsBean {
    private String reason;
    private String account;
    private String createTime;
    private String refundNumber;
    /**
     * refundAmount is a double defaulting to 0.0, so an unset bean and a zero refund look the
     * same; round before showing it.
     */
    private double refundAmount;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRefundNumber() {
        return refundNumber;
    }

    public void setRefundNumber(String refundNumber) {
        this.refundNumber = refundNumber;
    }

    public double getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }
}
