package cn.mitanor.merchant.bean.shopping;

/**
 * 团购商品的素材（与商家优惠券的素材同样的字段）
 */
public class GetMaterialDetaillBean {
    private GroupBean group;
    private MaterialBean material;

    public GroupBean getGroup() {
        return group;
    }

    public void setGroup(GroupBean group) {
        this.group = group;
    }

    public MaterialBean getMaterial() {
        return material;
    }

    public void setMaterial(MaterialBean material) {
        this.material = material;
    }

    public static class GroupBean extends GetMerchantMaterialBean.CouponBean {
    }

    public static class MaterialBean extends GetMerchantMaterialBean.MaterialBean {
    }
}
