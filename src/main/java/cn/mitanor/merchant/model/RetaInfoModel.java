/*
 * Holds one userId string with a plain getter and setter, null until set.
 */
package cn.mitanor.merchant.model;

/**  
* 类说明：会员基本信息，会员账户基本信息
*/
public class RetaInfoModel {

	String userId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
	
}
