/*
 * Holds one bound bank card: bank name, card number, holder's real name, ID card number and a bank
 * icon, all as plain strings.
 */
package cn.mitanor.merchant.bean.shopping;

/**
 * 已绑定的银行卡
 */
public class AddBankCardsListBean {
    private String bankName;
    /**
     * bankCard and userIdCard are returned exactly as stored; this class applies no masking or
     * formatting.
     */
    private String bankCard;
    private String realName;
    private String userIdCard;
    private String icon;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getUserIdCard() {
        return userIdCard;
    }

    public void setUserIdCard(String userIdCard) {
        this.userIdCard = userIdCard;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
