/*
 * Holds one collected article: ids, title, author head image and nickname, read and like counts,
 * two boolean flags and a list of images. Counts are strings and flags are primitive booleans, so
 * the class holds state but does no counting.
 */
package cn.mitanor.merchant.bean.shopping;

import java.util.List;

/**
 * 收藏的文章
 */
public class CollectInfoBean {
    private String articleId;
    private String articleType;
    private String title;
    /**
     * readNum and likeNum are text. Changing a count locally means parsing, adjusting and setting
     * the text back; for example, "12" becomes "13" after one like.
     */
    private String readNum;
    private String headImage;
    private String nickName;
    private String likeNum;
    /**
     * Primitive booleans default to false, so an article whose flags were never set reads as
     * neither liked nor collected.
     */
    private boolean ifLike;
    private boolean ifCollect;
    /**
     * Returned as the same list object that was stored; null until set.
     */
    private List<ImagesBean> images;

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getArticleType() {
        return articleType;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReadNum() {
        return readNum;
    }

    public void setReadNum(String readNum) {
        this.readNum = readNum;
    }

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

    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public boolean isIfLike() {
        return ifLike;
    }

    public void setIfLike(boolean ifLike) {
        this.ifLike = ifLike;
    }

    public boolean isIfCollect() {
        return ifCollect;
    }

    public void setIfCollect(boolean ifCollect) {
        this.ifCollect = ifCollect;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    /**
     * Adds no members, so each entry has exactly the members of
     * GetMerchantMaterialBean.MaterialBean.ImageBean.
     */
    public static class ImagesBean extends GetMerchantMaterialBean.MaterialBean.ImageBean {
    }
}
