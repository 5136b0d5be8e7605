package cn.mitanor.merchant.model.shopping;

import cn.mitanor.merchant.model.GetAgentModel;

/**
 * 获取分享优惠券 合成字段（字段同 GetAgentModel）
 */
public class GetShareShopModel extends GetAgentModel {
}
