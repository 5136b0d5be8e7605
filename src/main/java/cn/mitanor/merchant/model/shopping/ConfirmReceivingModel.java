package cn.mitanor.merchant.model.shopping;

/**
 * 确认收货（字段同 GetShareGroupModel）
 */
public class ConfirmReceivingModel extends GetShareGroupModel {
}
