/*
 * Holds three strings, headImage, nickNime and goodsName, each exposed through a getter and setter
 * and null until set.
 */
package cn.mitanor.merchant.bean.shopping;

public class GetPayOrderBean {
    private String headImage;
    /**
     * The accessors keep this spelling, getNickNime and setNickNime, so any name-based mapping
     * must match it.
     */
    private String nickNime;
    private String goodsName;

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getNickNime() {
        return nickNime;
    }

    public void setNickNime(String nickNime) {
        this.nickNime = nickNime;
    }

}
