package cn.mitanor.merchant.bean.shopping;

/**
 * 商家分类
 */
public class GetmerchanttypeBean {
    private String id;
    private String name;
    /**
     * 筛选弹窗里的选中状态, 不来自服务器
     */
    private int select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }
}
