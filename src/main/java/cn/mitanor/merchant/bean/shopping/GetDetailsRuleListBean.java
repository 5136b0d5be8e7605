package cn.mitanor.merchant.bean.shopping;

/**
 * 商家详情页的推荐图：图片和点击打开的活动页地址
 */
public class GetDetailsRuleListBean {
    private String image;
    private String url;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
