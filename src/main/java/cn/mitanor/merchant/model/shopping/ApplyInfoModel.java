/*
 * Holds a single orderId string with a plain getter and setter.
 */
package cn.mitanor.merchant.model.shopping;

public class ApplyInfoModel {

	String orderId;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	
}
