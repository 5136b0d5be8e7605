/*
 * Holds one goodsId string, stored and returned unchanged, null until set.
 */
package cn.mitanor.merchant.model.shopping;

/**  
* 类说明：商品支付信息
*/
public class GetPayOrderModel {
	String goodsId;

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}
	
}
