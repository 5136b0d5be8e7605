package cn.mitanor.merchant.model.shopping;

/**
 * 统计用户添加银行卡数量
 */
public class AddBankCardsListModel {

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
