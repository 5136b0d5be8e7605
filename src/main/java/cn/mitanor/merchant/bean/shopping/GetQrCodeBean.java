package cn.mitanor.merchant.bean.shopping;

/**
 * 二维码图片
 */
public class GetQrCodeBean {
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
