/*
 * Filter option whose display name is typed as Object while its id is a String.
 */
package cn.mitanor.merchant.view.activity.shopping.shopping.shopList.mclass.bean;

//类型  综合
public class ColligateBean implements BaseFilter {
    private Object showName;
    private String id;

    public ColligateBean(Object showName) {
        this.showName = showName;
    }

    public ColligateBean(Object showName,String id) {
        this.showName = showName;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getName() {
        return showName;
    }

    public void setName(Object name) {
        this.showName = name;
    }
    @Override
    public String getFilterStr() {
        // Casts the stored name, so a non-String name given through the constructor or setName
        // throws ClassCastException here; a null name is returned as null.
        return (String) showName;
    }
    @Override
    public String getFilterId() {
        return id;
    }
}
