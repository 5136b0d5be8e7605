/*
 * Holds one userId string, stored and returned unchanged, null until set.
 */
package cn.mitanor.merchant.model.shopping;

/**  
* 类说明：我的营销
*/
public class ChannelListModel {

	String userId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
	
}
