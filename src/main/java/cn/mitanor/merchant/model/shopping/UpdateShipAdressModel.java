package cn.mitanor.merchant.model.shopping;

/**
 * 修改收获地址（其余字段同 AddShipAdressModel）
 */
public class UpdateShipAdressModel extends AddShipAdressModel {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
