/*
 * Holds an id and a page string for one request; the setters neither check nor transform them.
 */
package cn.mitanor.merchant.model.shopping;

/**
 * 获取微信AC，得到openid
 */
public class GetCodeAccessTokenModel {

    private String id;
    private String page;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
