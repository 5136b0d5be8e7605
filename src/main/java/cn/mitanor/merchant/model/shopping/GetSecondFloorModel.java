/*
 * Holds one userId string with a plain getter and setter, null until set.
 */
package cn.mitanor.merchant.model.shopping;

/**  
* 类说明：全部二楼详细接口
*/
public class GetSecondFloorModel {

	String userId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
	
}
