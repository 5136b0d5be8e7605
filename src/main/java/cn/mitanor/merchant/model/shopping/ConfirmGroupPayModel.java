package cn.mitanor.merchant.model.shopping;

/**
 * 微信支付确认开团（字段同 ConfirmPayModel）
 */
public class ConfirmGroupPayModel extends ConfirmPayModel {
}
