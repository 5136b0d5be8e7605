/*
 * Holds a shop's or bargain activity's display details as nine strings, each with a plain getter
 * and setter. No field is parsed, trimmed or validated.
 */
package cn.mitanor.merchant.bean.shopping;

/**
 * 商铺或砍价活动信息：店铺的名称、图标、评分、地址、电话、营业时间和介绍（HTML）
 */
public class ActivityInFoBean {
    private String name;
    private String icon;
    private String typeName;
    /**
     * score and distance are strings, so formatting or comparing them as numbers means parsing
     * first, including handling null or empty text.
     */
    private String score;
    private String address;
    private String phone;
    /**
     * A single free-text value; opening and closing times are not split out.
     */
    private String businessHours;
    private String distance;
    /**
     * Stored exactly as set; this class does no escaping or parsing of the markup.
     */
    private String content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public void setBusinessHours(String businessHours) {
        this.businessHours = businessHours;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
