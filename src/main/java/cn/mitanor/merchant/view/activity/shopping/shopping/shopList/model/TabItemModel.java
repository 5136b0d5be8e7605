/*
 * Mutable pair of a tab title and a tab id, both supplied together at construction and each
 * replaceable afterward through its setter, with no validation or defaults applied.
 */
package cn.mitanor.merchant.view.activity.shopping.shopping.shopList.model;

public class TabItemModel {
    private String tabTitle;
    private String tabID;

    public TabItemModel(String tabTitle,String tabID){
        this.tabTitle = tabTitle;
        this.tabID = tabID;
    }

    public String getTabTitle() {
        return tabTitle;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    public String getTabID() {
        return tabID;
    }

    public void setTabID(String tabID) {
        this.tabID = tabID;
    }
}
