/*
 * Carries the text part of a goods evaluation as strings: order, goods, user, score, perCapita and
 * comment text. It has the same fields as EvaluateInfoModel, except that goodsId takes the place
 * of shopId and checkId.
 */
package cn.mitanor.merchant.model.shopping;

/**
 * 商品评价，随图片一起上传
 */
public class GBEvaluateInfoModel {

    private String orderId;
    /**
     * Stored as a string with no range check, so any value, or none, passes through unchanged.
     */
    private String score;
    private String perCapita;
    private String userId;
    private String commentContent;
    private String goodsId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getPerCapita() {
        return perCapita;
    }

    public void setPerCapita(String perCapita) {
        this.perCapita = perCapita;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
