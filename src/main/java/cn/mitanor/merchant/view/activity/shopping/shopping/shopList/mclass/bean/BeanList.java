/*
 * Filter option holding a display name and an optional id; the filter getters return the same
 * fields that getName and getId return.
 */
package cn.mitanor.merchant.view.activity.shopping.shopping.shopList.mclass.bean;

public class BeanList implements BaseFilter {
    private String showName;
    private String id;

    /**
     * Leaves id null, so getFilterId returns null until setId is called.
     */
    public BeanList(String showName) {
        this.showName = showName;
    }

    public BeanList(String showName,String id) {
        this.showName = showName;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return showName;
    }

    public void setName(String name) {
        this.showName = name;
    }
    @Override
    public String getFilterStr() {
        return showName;
    }
    @Override
    public String getFilterId() {
        return id;
    }
}
