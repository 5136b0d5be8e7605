/*
 * Holds one collected merchant: id, name, score, category, city, distance and icon, all as
 * strings. CommentListBean.ShopInfoBean inherits this class unchanged, so the same fields describe
 * the shop behind a review.
 */
package cn.mitanor.merchant.bean.shopping;

/**
 * 收藏的商家
 */
public class CollectBean {
    /**
     * Renaming or removing any field of this class also changes CommentListBean.ShopInfoBean.
     */
    private String merchantId;
    private String name;
    /**
     * score and distance are strings, so sorting or filtering by them means parsing first.
     */
    private String score;
    private String typeName;
    private String cityName;
    private String distance;
    private String icon;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
