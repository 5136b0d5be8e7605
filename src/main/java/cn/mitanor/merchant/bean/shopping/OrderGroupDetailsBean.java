/*
 * Holds one group-purchase order's detail as flat fields: recipient, one product, prices and three
 * time stamps. Prices and freight are doubles while every time is kept as a String, and nothing is
 * computed or checked between fields.
 */
package cn.mitanor.merchant.bean.shopping;

/**
 * 团购订单详情
 */
public class OrderGroupDetailsBean {
    private String name;
    private String phone;
    private String address;
    private String goodName;
    private String headImage;
    /**
     * goodPrice and freight are doubles, so sums carry binary rounding, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004; round before showing money.
     */
    private double goodPrice;
    /**
     * goodNum is an int that defaults to 0 when unset; no lower bound is enforced.
     */
    private int goodNum;
    private double freight;
    /**
     * payNumber and payId are separate Strings; neither is derived from the other.
     */
    private String payNumber;
    private String payId;
    /**
     * The times are stored as given text, not parsed, so payTime or shipTime stay null on an order
     * where they were never set.
     */
    private String createTime;
    private String payTime;
    private String shipTime;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public double getGoodPrice() {
        return goodPrice;
    }

    public void setGoodPrice(double goodPrice) {
        this.goodPrice = goodPrice;
    }

    public int getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(int goodNum) {
        this.goodNum = goodNum;
    }

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public String getPayNumber() {
        return payNumber;
    }

    public void setPayNumber(String payNumber) {
        this.payNumber = payNumber;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getShipTime() {
        return shipTime;
    }

    public void setShipTime(String shipTime) {
        this.shipTime = shipTime;
    }
}
