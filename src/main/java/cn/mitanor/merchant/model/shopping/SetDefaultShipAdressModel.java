package cn.mitanor.merchant.model.shopping;

/**
 * 修改默认收获地址
 */
public class SetDefaultShipAdressModel {

    private String id;
    private String userId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
