package cn.mitanor.merchant.bean.shopping;

/**
 * 代理分享减免：分享后 isDown 为 1 时购买可减 money 元
 */
public class GetAgentShareReductionBean {
    private int isDown;
    private double money;

    public int getIsDown() {
        return isDown;
    }

    public void setIsDown(int isDown) {
        this.isDown = isDown;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
