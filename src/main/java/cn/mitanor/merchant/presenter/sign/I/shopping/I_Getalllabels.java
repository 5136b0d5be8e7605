/*
 * Declares one void call whose only input is a name string.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * 模糊查询分类标签
 */
public interface I_Getalllabels {
    void getalllabels(String name);
}
