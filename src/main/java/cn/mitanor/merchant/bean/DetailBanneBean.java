/*
 * Holds a banner's title and content text as two plain strings.
 */
package cn.mitanor.merchant.bean;

/**
 * 轮播图详情
 */
public class DetailBanneBean {
    private String title;
    private String content;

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
}
