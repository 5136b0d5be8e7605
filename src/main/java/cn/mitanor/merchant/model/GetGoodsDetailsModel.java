/*
 * Holds one goodsId string with a plain getter and setter, null until set.
 */
package cn.mitanor.merchant.model;

/**  
* 产品数据详情
*/
public class GetGoodsDetailsModel {

	String goodsId;

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}
	
}
