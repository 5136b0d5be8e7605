/*
 * Holds one progress step as three Strings, title, detail and time; the time is text, so sorting
 * steps means parsing it first.
 */
package cn.mitanor.merchant.bean.shopping;

/**
 * 退款进度中的一步
 */
public class OrderRefundProgressBean {
    private String title;
    private String detail;
    private String time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
