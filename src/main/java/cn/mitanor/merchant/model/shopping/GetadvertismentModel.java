/*
 * Holds one cityId string, stored and returned unchanged, null until set.
 */
package cn.mitanor.merchant.model.shopping;

/**  
* 类说明：右侧广告详细
*/
public class GetadvertismentModel {

	String cityId;

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
	
}
