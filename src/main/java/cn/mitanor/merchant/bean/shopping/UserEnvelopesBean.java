/*
 * Holds one envelope's id, name, money values, validity text and status, all as Strings;
 * UserEnvelopes2Bean extends it.
 */
package cn.mitanor.merchant.bean.shopping;

/**
 * 我的红包
 */
public class UserEnvelopesBean {
    private String id;
    private String envelopeName;
    /**
     * envelopeMoney and reductionMoney are text, and String order ranks "10" below "9", so parse
     * them before comparing amounts.
     */
    private String envelopeMoney;
    private String reductionMoney;
    private String usableTime;
    /**
     * status is a String with no fixed set of values here.
     */
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEnvelopeName() {
        return envelopeName;
    }

    public void setEnvelopeName(String envelopeName) {
        this.envelopeName = envelopeName;
    }

    public String getEnvelopeMoney() {
        return envelopeMoney;
    }

    public void setEnvelopeMoney(String envelopeMoney) {
        this.envelopeMoney = envelopeMoney;
    }

    public String getReductionMoney() {
        return reductionMoney;
    }

    public void setReductionMoney(String reductionMoney) {
        this.reductionMoney = reductionMoney;
    }

    public String getUsableTime() {
        return usableTime;
    }

    public void setUsableTime(String usableTime) {
        this.usableTime = usableTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
