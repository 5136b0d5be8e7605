/*
 * Holds one orderId string with a plain getter and setter, null until set.
 */
package cn.mitanor.merchant.model.shopping;

/**  
* 类说明：刮刮卡
*/
public class CutPriceListModel {

	String orderId;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	
}
