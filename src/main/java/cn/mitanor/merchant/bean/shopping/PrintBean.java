/*
 * Pairs two image Strings, a thumbnail and the original, which are set independently, so either
 * may be null while the other is present.
 */
package cn.mitanor.merchant.bean.shopping;

/**
 * 图片: 缩略图与原图
 */
public class PrintBean {
    private String thumbnail;
    private String original;

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }
}
