/*
 * Holds one record of a bargain activity: who took part, when, and the amount, all as strings.
 */
package cn.mitanor.merchant.bean.shopping;

/**
 * 砍价活动中的一条记录
 */
public class ActivityListBean {
    private String headImage;
    private String nickName;
    private String createTime;
    /**
     * Kept as text, so summing records requires parsing each value; a null or non-numeric value
     * has to be handled by the caller.
     */
    private String totalAmount;

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
