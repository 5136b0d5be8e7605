/*
 * Groups orderId, couponId, reason and amount as plain strings with accessors. Because amount is a
 * String, nothing here checks it as a number, and text such as "12.50" is stored exactly as given.
 */
package cn.mitanor.merchant.model;

/**
 * Carries orderId, couponId, reason and amount; null or empty values are accepted unchanged.
 */
public class ApplyModel {
	String orderId;
	String couponId;
	String reason;
	String amount;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getCouponId() {
		return couponId;
	}

	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}
}
