/*
 * Holds one cityId string, stored and returned exactly as given, null until set.
 */
package cn.mitanor.merchant.model.shopping;

/**  
* 类说明：首页商品分页
*/
public class GoodsisHomeListModel {

	String cityId;

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
	
}
