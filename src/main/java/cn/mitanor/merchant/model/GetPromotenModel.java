/*
 * Holds one userId string, stored and returned exactly as given.
 */
package cn.mitanor.merchant.model;

public class GetPromotenModel {

	String userId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
	
}
