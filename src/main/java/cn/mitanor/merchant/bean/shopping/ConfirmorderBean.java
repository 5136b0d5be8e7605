/*
 * Holds the merchant details shown on the order confirmation page: name, proName, icon, oneUse,
 * typeId and a list of labels. Each label is wrapped in its own LableNameBean.
 */
package cn.mitanor.merchant.bean.shopping;

import java.util.List;

/**
 * 确认订单页的商家信息
 */
public class ConfirmorderBean {
    private String name;
    private String proName;
    private String icon;
    /**
     * oneUse and typeId are stored as plain strings with no parsing.
     */
    private String oneUse;
    private String typeId;
    /**
     * The outer getLableName returns this list, while getLableName on an element returns that
     * label's text; both names are the same.
     */
    private List<LableNameBean> lableName;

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

    public String getOneUse() {
        return oneUse;
    }

    public void setOneUse(String oneUse) {
        this.oneUse = oneUse;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public List<LableNameBean> getLableName() {
        return lableName;
    }

    public void setLableName(List<LableNameBean> lableName) {
        this.lableName = lableName;
    }

    /**
     * Wraps one label string.
     */
    public static class LableNameBean {
        private String lableName;

        public String getLableName() {
            return lableName;
        }

        public void setLableName(String lableName) {
            this.lableName = lableName;
        }
    }
}
