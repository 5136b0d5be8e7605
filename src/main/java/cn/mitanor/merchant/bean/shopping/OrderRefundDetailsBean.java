/*
 * Holds one refund's amount, channel, status and three time Strings, each set and read without
 * checks.
 */
package cn.mitanor.merchant.bean.shopping;

/**
 * 退款详情
 */
public class OrderRefundDetailsBean {
    /**
     * This is the only numeric field: a double defaulting to 0.0, so a value such as 12.3 may
     * print with binary rounding unless it is formatted.
     */
    private double refundAmount;
    private String channelType;
    private String refundStatus;
    /**
     * applyTime, refundNewTime and latestTime are unparsed text, so ordering them needs parsing
     * first.
     */
    private String applyTime;
    private String refundNewTime;
    private String latestTime;

    public double getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getRefundNewTime() {
        return refundNewTime;
    }

    public void setRefundNewTime(String refundNewTime) {
        this.refundNewTime = refundNewTime;
    }

    public String getLatestTime() {
        return latestTime;
    }

    public void setLatestTime(String latestTime) {
        this.latestTime = latestTime;
    }
}
