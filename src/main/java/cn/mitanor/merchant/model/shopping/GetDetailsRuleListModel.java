package cn.mitanor.merchant.model.shopping;

/**
 * 获取快速自提可用的省份（字段同 SharemerchantModel）
 */
public class GetDetailsRuleListModel extends SharemerchantModel {
}
