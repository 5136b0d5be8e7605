/*
 * Holds shopId and ucouponId as two independent strings with plain accessors. Each reads back null
 * until it is set.
 */
package cn.mitanor.merchant.model.shopping;

/**  
* 生成订单
*/
public class ConfirmorderModel {

	String shopId;
	String ucouponId;

	public String getUcouponId() {
		return ucouponId;
	}

	public void setUcouponId(String ucouponId) {
		this.ucouponId = ucouponId;
	}
	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}
	
}
