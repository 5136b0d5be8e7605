package cn.mitanor.merchant.model.shopping;

/**
 * 红包接口（字段同 MyInfoModel）
 */
public class UserEnvelopesModel extends MyInfoModel {
}
