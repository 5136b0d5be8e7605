package cn.mitanor.merchant.model.shopping;

/**
 * 微信解除（字段同 MyInfoModel）
 */
public class UNBindWXModel extends MyInfoModel {
}
