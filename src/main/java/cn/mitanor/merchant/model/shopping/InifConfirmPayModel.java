package cn.mitanor.merchant.model.shopping;

/**
 * 确认支付（字段同 ConfirmPayModel）
 */
public class InifConfirmPayModel extends ConfirmPayModel {
}
