package cn.mitanor.merchant.model.shopping;

/**
 * 红包1接口（字段同 MyInfoModel）
 */
public class UserEnvelopes2Model extends MyInfoModel {
}
