/*
 * Carries the text part of a shop evaluation: the order and shop it concerns, the user, a score, a
 * perCapita value, a check id and the comment text. All seven values are strings, so the score and
 * perCapita are parsed by whatever code consumes this model. GBEvaluateInfoModel holds a similar
 * set keyed by goodsId instead of shopId and checkId, but the two classes share no parent.
 */
package cn.mitanor.merchant.model.shopping;

/**
 * 商家评价，随图片一起上传
 */
public class EvaluateInfoModel {

    private String orderId;
    private String score;
    private String shopId;
    private String perCapita;
    private String checkId;
    private String userId;
    private String commentContent;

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

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getPerCapita() {
        return perCapita;
    }

    public void setPerCapita(String perCapita) {
        this.perCapita = perCapita;
    }

    public String getCheckId() {
        return checkId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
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
}
