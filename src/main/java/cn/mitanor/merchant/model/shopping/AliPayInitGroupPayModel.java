/*
 * Holds one orderId string with a plain getter and setter, null until set.
 */
package cn.mitanor.merchant.model.shopping;

/**  
* 支付宝拼团支付接口
*/
public class AliPayInitGroupPayModel {
	String orderId;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	
}
