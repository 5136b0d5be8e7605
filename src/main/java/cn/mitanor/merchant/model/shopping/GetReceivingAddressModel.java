/*
 * Holds one goodsId string, stored and returned unchanged, null until set.
 */
package cn.mitanor.merchant.model.shopping;

/**  
* 类说明：支付调用
*/
public class GetReceivingAddressModel {

	String goodsId;

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

}
