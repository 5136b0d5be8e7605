package cn.mitanor.merchant.model;

/**
 * Holds userId and shopId; each reads back null until it is set.
 */
public class GetAgentModel {

	String userId;
	String shopId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}
}
