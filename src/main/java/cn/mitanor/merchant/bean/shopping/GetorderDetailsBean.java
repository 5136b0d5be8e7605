package cn.mitanor.merchant.bean.shopping;

import java.util.List;

/**
 * 优惠券订单详情
 */
public class GetorderDetailsBean {
    private String merchantId;
    private String name;
    private String proName;
    private String icon;
    private String phone;
    private String description;
    private String rule;
    private String begin_day;
    private String end_day;
    private String open_time;
    private String close_time;
    private int isUniversal;
    private OrderBean order;
    private List<CouponBean> coupon;
    private List<LableNameBean> lableName;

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

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getBegin_day() {
        return begin_day;
    }

    public void setBegin_day(String begin_day) {
        this.begin_day = begin_day;
    }

    public String getEnd_day() {
        return end_day;
    }

    public void setEnd_day(String end_day) {
        this.end_day = end_day;
    }

    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public String getClose_time() {
        return close_time;
    }

    public void setClose_time(String close_time) {
        this.close_time = close_time;
    }

    public int getIsUniversal() {
        return isUniversal;
    }

    public void setIsUniversal(int isUniversal) {
        this.isUniversal = isUniversal;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public List<CouponBean> getCoupon() {
        return coupon;
    }

    public void setCoupon(List<CouponBean> coupon) {
        this.coupon = coupon;
    }

    public List<LableNameBean> getLableName() {
        return lableName;
    }

    public void setLableName(List<LableNameBean> lableName) {
        this.lableName = lableName;
    }

    public static class OrderBean {
        private String payNumber;
        private String totalAmount;

        public String getPayNumber() {
            return payNumber;
        }

        public void setPayNumber(String payNumber) {
            this.payNumber = payNumber;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }
    }

    public static class CouponBean {
        private String couponCode;
        private String usableTime;
        private String status;

        public String getCouponCode() {
            return couponCode;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public String getUsableTime() {
            return usableTime;
        }

        public void setUsableTime(String usableTime) {
            this.usableTime = usableTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    public static class LableNameBean extends ConfirmorderBean.LableNameBean {
    }
}
