/*
 * Holds a single userId string that reads back null until set.
 */
package cn.mitanor.merchant.model.shopping;

/**  
* 类说明：我的信息
*/
public class MyInfoModel {

	String userId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
	
}
