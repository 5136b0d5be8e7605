package cn.mitanor.merchant.model.shopping;

/**
 * 支付密码验证码（字段同 MyInfoModel）
 */
public class PayPasswordCodeModel extends MyInfoModel {
}
