/*
 * Holds one cityCode string, which the setter stores and the getter returns unchanged.
 */
package cn.mitanor.merchant.model.shopping;

/**  
* 类说明：所有城市
*/
public class GetallcltybycitycodeModel {

	String cityCode;

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
	
}
