/*
 * Holds one cityId string, stored and returned unchanged, null until set.
 */
package cn.mitanor.merchant.model.shopping;

/**  
* 类说明：主页菜单,城市菜单
*/
public class FindhomecategoryModel {

	String cityId;

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
}
