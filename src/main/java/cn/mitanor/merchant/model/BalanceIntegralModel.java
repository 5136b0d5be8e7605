/*
 * Holds a single userId string with a plain getter and setter.
 */
package cn.mitanor.merchant.model;

public class BalanceIntegralModel {

	String userId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
	
}
