package cn.mitanor.merchant.model.shopping;

/**
 * 砍券的信息（字段同 ActivityInFoModel）
 */
public class CutCouponInfoModel extends ActivityInFoModel {
}
