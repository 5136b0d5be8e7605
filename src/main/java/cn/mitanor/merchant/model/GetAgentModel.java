package cn.mitanor.merchant.model;

/**
 * Only userId is held; it reads back null until it is set.
 */
public class GetAgentModel {

	String userId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
