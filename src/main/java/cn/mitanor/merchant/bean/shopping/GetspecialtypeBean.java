package cn.mitanor.merchant.bean.shopping;

/**
 * 专题分类
 */
public class GetspecialtypeBean {
    private String id;
    private String name;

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
}
