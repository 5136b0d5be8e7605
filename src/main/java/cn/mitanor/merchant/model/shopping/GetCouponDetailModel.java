package cn.mitanor.merchant.model.shopping;

/**
 * 获取优化券信息（字段同 GetShareGroupModel）
 */
public class GetCouponDetailModel extends GetShareGroupModel {
}
