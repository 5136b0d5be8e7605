/*
 * Holds one orderId string, stored and returned exactly as given.
 */
package cn.mitanor.merchant.model.shopping;

public class GetDiscountTopListModel {

	String orderId;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	
}
