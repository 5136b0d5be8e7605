/*
 * Holds one double, buyMoney, which is public and is also reachable through its getter and setter.
 */
package cn.mitanor.merchant.bean.shopping;

public class GetsharereductionBean {
    public double buyMoney;

    public double getBuyMoney() {
        return buyMoney;
    }

    public void setBuyMoney(double buyMoney) {
        this.buyMoney = buyMoney;
    }
}
