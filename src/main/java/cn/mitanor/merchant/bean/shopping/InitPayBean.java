/*
 * Carries a single int status; int defaults to 0, so an instance whose status was never set reads
 * the same value the field comment documents.
 */
package cn.mitanor.merchant.bean.shopping;

/**
 * 余额支付前的检查
 */
public class InitPayBean {
    /**
     * 0: 还没有设置支付密码
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
