/*
 * Holds one collected product: goodsId, groupId, head image, name, present and status, all as
 * strings.
 */
package cn.mitanor.merchant.bean.shopping;

/**
 * 收藏的商品
 */
public class CollectionListBean {
    private String goodsId;
    /**
     * Stored beside goodsId, the same pair kept in CmsGoodscommenBean.
     */
    private String groupId;
    private String headImage;
    private String name;
    private String present;
    /**
     * A free-form string; this class does not restrict its values.
     */
    private String status;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPresent() {
        return present;
    }

    public void setPresent(String present) {
        this.present = present;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
