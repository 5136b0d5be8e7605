/*
 * Holds a single id string with a plain getter and setter.
 */
package cn.mitanor.merchant.model.shopping;

/**  
* 类说明：拼团退款详情
*/
public class OrderGroupRefundDetailsModel {

	String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	
}
