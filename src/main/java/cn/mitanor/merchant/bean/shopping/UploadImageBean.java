package cn.mitanor.merchant.bean.shopping;

/**
 * 上传图片的返回
 */
public class UploadImageBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
