package cn.mitanor.merchant.bean.shopping;

/**
 * 代理分享可减免的金额
 */
public class GetAgentShareMoneyBean {
    private double money;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
