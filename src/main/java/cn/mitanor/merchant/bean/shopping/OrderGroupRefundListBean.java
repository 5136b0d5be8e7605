/*
 * Describes one refund or return line with ids, product data and four status fields, all Strings.
 * isRefund, status, refundStatus and applyStatus are stored separately, so nothing here keeps them
 * consistent with each other.
 */
package cn.mitanor.merchant.bean.shopping;

/**
 * 团购退款/退货
 */
public class OrderGroupRefundListBean {
    private String id;
    private String goodsId;
    private String goodsName;
    /**
     * goodsNum is a String here, unlike the int goodsNum in OrderGroupListBean.GoodsBean, so parse
     * it before arithmetic; Integer.parseInt turns "2" into 2 but throws NumberFormatException on
     * empty text.
     */
    private String goodsNum;
    private String headImage;
    /**
     * payPrice is text and is not tied to goodsNum.
     */
    private String payPrice;
    private String isRefund;
    /**
     * refundExpressNumber stays null until set.
     */
    private String refundExpressNumber;
    private String status;
    private String refundStatus;
    private String applyStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public String getIsRefund() {
        return isRefund;
    }

    public void setIsRefund(String isRefund) {
        this.isRefund = isRefund;
    }

    public String getRefundExpressNumber() {
        return refundExpressNumber;
    }

    public void setRefundExpressNumber(String refundExpressNumber) {
        this.refundExpressNumber = refundExpressNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }
}
