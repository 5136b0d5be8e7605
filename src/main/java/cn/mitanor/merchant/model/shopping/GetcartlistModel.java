/*
 * Holds a single userId string that reads back null until set.
 */
package cn.mitanor.merchant.model.shopping;

public class GetcartlistModel {

	String userId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
	
}
