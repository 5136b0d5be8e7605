/*
 * Holds one id string, stored and returned exactly as given.
 */
package cn.mitanor.merchant.model.shopping;

/**  
* 类说明：拼团详情
*/
public class OrderGroupDetailsModel {

	String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	
}
