package cn.mitanor.merchant.model.shopping;

/**
 * 订阅拼团（字段同 GetShareGroupModel）
 */
public class SubscribeGroupModel extends GetShareGroupModel {
}
