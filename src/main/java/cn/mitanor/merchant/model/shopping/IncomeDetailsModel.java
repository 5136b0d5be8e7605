/*
 * Holds a single userId string with a plain getter and setter.
 */
package cn.mitanor.merchant.model.shopping;

/**  
* 话单列表
*/
public class IncomeDetailsModel {
	String userId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
