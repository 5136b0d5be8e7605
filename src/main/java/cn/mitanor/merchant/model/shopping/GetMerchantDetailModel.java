package cn.mitanor.merchant.model.shopping;

/**
 * 上下界面的 获取商家详情（字段同 ActivityInFoModel）
 */
public class GetMerchantDetailModel extends ActivityInFoModel {
}
