/*
 * Carries an article id with a position given as latitude and longitude strings, each stored
 * exactly as set.
 */
package cn.mitanor.merchant.model.shopping;

/**
 * 上下文信息
 */
public class ContextShowShopInFoModel {

    private String articleId;
    /**
     * Both coordinates are unvalidated strings; nothing checks that they are numeric or within
     * range, and each stays null until set.
     */
    private String latitude;
    private String longitude;

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
