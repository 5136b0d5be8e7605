/*
 * Adds an int type to the inherited fields; as a primitive it defaults to 0 and is never null.
 */
package cn.mitanor.merchant.model.shopping;

/**
 * 获取新版预算明细（运营商）（其余字段同 MentionNowListModel）
 */
public class BudgetDetailedModel extends MentionNowListModel {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
