/*
 * Holds one review the user wrote about a product, joining reviewer details, the review text,
 * score and images with the product's picture, name, ids and status. All scalar fields are strings
 * with plain getters and setters. The images come as a list of CommentImageBean, which carries
 * exactly UploadImageBean's members.
 */
package cn.mitanor.merchant.bean.shopping;

import java.util.List;

/**
 * 我对商品的评价
 */
public class CmsGoodscommenBean {
    private String headImage;
    private String nickName;
    /**
     * The field and its accessors are spelled creatTime, unlike createTime in ActivityListBean and
     * CommentListBean, so code that maps between these beans must use this spelling.
     */
    private String creatTime;
    private String commentContent;
    /**
     * score is text; comparing or averaging scores means parsing them first.
     */
    private String score;
    private String goodsImage;
    private String goodsName;
    private String present;
    private String original;
    /**
     * groupId and goodsId are both kept, matching the same pair in CollectionListBean.
     */
    private String groupId;
    private String goodsId;
    /**
     * A free-form string; no status values are defined in this class.
     */
    private String status;
    /**
     * Returned as the same list object that was stored; null until set, possibly empty.
     */
    private List<CommentImageBean> commentImage;

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPresent() {
        return present;
    }

    public void setPresent(String present) {
        this.present = present;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<CommentImageBean> getCommentImage() {
        return commentImage;
    }

    public void setCommentImage(List<CommentImageBean> commentImage) {
        this.commentImage = commentImage;
    }

    /**
     * Adds no members, so changes to UploadImageBean reach this type directly.
     */
    public static class CommentImageBean extends UploadImageBean {
    }
}
