/*
 * Adds a unionid string to the fields inherited from BindQQModel; it stays null unless set.
 */
package cn.mitanor.merchant.model.shopping;

/**
 * 绑定微信（其余字段同 BindQQModel）
 */
public class BindWXModel extends BindQQModel {

    private String unionid;

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
