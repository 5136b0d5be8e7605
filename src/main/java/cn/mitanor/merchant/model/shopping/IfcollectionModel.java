package cn.mitanor.merchant.model.shopping;

import cn.mitanor.merchant.model.GetAgentModel;

/**
 * 用户是否收藏该商品（字段同 GetAgentModel）
 */
public class IfcollectionModel extends GetAgentModel {
}
