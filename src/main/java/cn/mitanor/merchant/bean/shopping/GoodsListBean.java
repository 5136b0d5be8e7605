package cn.mitanor.merchant.bean.shopping;

/**
 * 全部团购商品, 带结束时间
 */
public class GoodsListBean extends GoodsisHomeListBean {
    private long utime;

    public long getUtime() {
        return utime;
    }

    public void setUtime(long utime) {
        this.utime = utime;
    }
}
