package cn.mitanor.merchant.bean.shopping;

/**
 * 滚动播报的一条: 头像, 昵称, 内容
 */
public class DataBean {
    private String icon;
    private String text;
    private String textContext;

    public DataBean(String icon, String text, String textContext) {
        this.icon = icon;
        this.text = text;
        this.textContext = textContext;
    }

    public String getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    public String getTextContext() {
        return textContext;
    }
}
