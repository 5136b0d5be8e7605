/*
 * Holds one cityId string, stored and returned exactly as given.
 */
package cn.mitanor.merchant.model;

/**  
* 加载首页数据
*/
public class HomeNewsModel {

	String cityId;

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
	
}
