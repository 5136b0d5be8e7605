/*
 * Contract for loading the module content matched by a type id.
 */
package cn.mitanor.merchant.presenter.sign.I;

public interface I_DetailType {
    /**
     * 通过typeid获取对应模块内容
     * @param typeId
     */
     void getDetailType(String typeId);
}
