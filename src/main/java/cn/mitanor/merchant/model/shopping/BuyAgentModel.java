/*
 * Holds one userId string with a plain getter and setter, null until set.
 */
package cn.mitanor.merchant.model.shopping;

/**  
* 类说明：我要推广，成为代理，
*/
public class BuyAgentModel {
	String userId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
	
}
