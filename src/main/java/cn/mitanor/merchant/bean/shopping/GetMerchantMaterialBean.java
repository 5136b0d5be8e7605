package cn.mitanor.merchant.bean.shopping;

import java.util.List;

/**
 * 商家优惠券的素材
 */
public class GetMerchantMaterialBean {
    private CouponBean coupon;
    private MaterialBean material;

    public CouponBean getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponBean coupon) {
        this.coupon = coupon;
    }

    public MaterialBean getMaterial() {
        return material;
    }

    public void setMaterial(MaterialBean material) {
        this.material = material;
    }

    public static class CouponBean {
        private double agentFee;
        private double buyMoney;
        private double offMoney;

        public double getAgentFee() {
            return agentFee;
        }

        public void setAgentFee(double agentFee) {
            this.agentFee = agentFee;
        }

        public double getBuyMoney() {
            return buyMoney;
        }

        public void setBuyMoney(double buyMoney) {
            this.buyMoney = buyMoney;
        }

        public double getOffMoney() {
            return offMoney;
        }

        public void setOffMoney(double offMoney) {
            this.offMoney = offMoney;
        }
    }

    /**
     * 素材: 标题, 内容, 图片
     */
    public static class MaterialBean {
        private String title;
        private String content;
        private List<ImageBean> image;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<ImageBean> getImage() {
            return image;
        }

        public void setImage(List<ImageBean> image) {
            this.image = image;
        }

        public static class ImageBean {
            private String url;
            private String width;
            private String height;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getWidth() {
                return width;
            }

            public void setWidth(String width) {
                this.width = width;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }
        }
    }
}
