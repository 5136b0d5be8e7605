package cn.mitanor.merchant.model.shopping;

/**
 * qq解除（字段同 MyInfoModel）
 */
public class UNBindQQModel extends MyInfoModel {
}
