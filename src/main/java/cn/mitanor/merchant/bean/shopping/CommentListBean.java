/*
 * Holds one review the user wrote about a merchant. Reviewer details and text sit at the top
 * level. The images list uses ImageBean, and the merchant's replies use CommentResponsesBean. The
 * reviewed shop is nested as ShopInfoBean, which reuses every CollectBean field.
 */
package cn.mitanor.merchant.bean.shopping;

import java.util.List;

/**
 * 我对商家的评价
 */
public class CommentListBean {
    private String headImage;
    private String nickName;
    private String createTime;
    private String commentContent;
    /**
     * Returned as the same list object that was stored; null until set.
     */
    private List<ImageBean> image;
    /**
     * May hold any number of replies, none included; each reply carries only its text.
     */
    private List<CommentResponsesBean> commentResponses;
    /**
     * A single nested object, null until set.
     */
    private ShopInfoBean shopInfo;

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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public List<ImageBean> getImage() {
        return image;
    }

    public void setImage(List<ImageBean> image) {
        this.image = image;
    }

    public List<CommentResponsesBean> getCommentResponses() {
        return commentResponses;
    }

    public void setCommentResponses(List<CommentResponsesBean> commentResponses) {
        this.commentResponses = commentResponses;
    }

    public ShopInfoBean getShopInfo() {
        return shopInfo;
    }

    public void setShopInfo(ShopInfoBean shopInfo) {
        this.shopInfo = shopInfo;
    }

    /**
     * Adds no members, so each image has exactly UploadImageBean's members.
     */
    public static class ImageBean extends UploadImageBean {
    }

    /**
     * 商家的回复
     */
    public static class CommentResponsesBean {
        /**
         * The only field of a reply; no author or time is kept.
         */
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * 被评价的商家（字段同 CollectBean）
     */
    public static class ShopInfoBean extends CollectBean {
    }
}
