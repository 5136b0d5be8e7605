/*
 * Holds one orderRefundId string with a plain getter and setter. The value is stored unchanged and
 * reads back null until set.
 */
package cn.mitanor.merchant.model.shopping;

/**  
* 类说明：会员订单退款详情
*/
public class OrderRefundDetailsModel {

	String orderRefundId;

	

	public String getOrderRefundId() {
		return orderRefundId;
	}



	public void setOrderRefundId(String orderRefundId) {
		this.orderRefundId = orderRefundId;
	}
	
}
