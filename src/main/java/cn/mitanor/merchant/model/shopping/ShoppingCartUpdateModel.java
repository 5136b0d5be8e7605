package cn.mitanor.merchant.model.shopping;

/**
 * 购物车修改
 */
public class ShoppingCartUpdateModel {

    private String id;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
