/*
 * Gathers an application for coupon issuance: the city and shop, a contact name and phone, the
 * requested services and a free-form explanation. It has no userId field, so the applicant is
 * identified only by these contact fields.
 */
package cn.mitanor.merchant.model.shopping;

/**
 * 运营商申请发放优惠券
 */
public class ApplicationIssuanceModel {

    private String city;
    private String shopName;
    private String name;
    private String phone;
    private String services;
    /**
     * No length limit or format is applied here.
     */
    private String explain;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getServices() {
        return services;
    }

    public void setServices(String services) {
        this.services = services;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }
}
