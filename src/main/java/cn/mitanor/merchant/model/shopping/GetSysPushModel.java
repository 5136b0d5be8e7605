package cn.mitanor.merchant.model.shopping;

/**
 * 获取用户指定的价格（字段同 BargainListModel）
 */
public class GetSysPushModel extends BargainListModel {
}
