package cn.mitanor.merchant.view.activity.shopping.shopping.shopList.mclass.bean;

/**
 * 筛选列表中的地址项: 显示的名称和它的 id.
 */
public class AddressBean implements BaseFilter {
    private String showName;
    private String id;

    public AddressBean(String showName, String id) {
        this.showName = showName;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return showName;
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
