/*
 * Holds a single orderId string that reads back null until set.
 */
package cn.mitanor.merchant.model;

public class WeixinpayPayModel {
	String orderId;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
}
