package cn.mitanor.merchant.model;

/**
 * Carries a single orderId; null or empty values are accepted unchanged.
 */
public class ApplyModel {
	String orderId;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
}
