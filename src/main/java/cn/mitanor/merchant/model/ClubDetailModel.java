/*
 * Holds a single cityId string with a plain getter and setter.
 */
package cn.mitanor.merchant.model;

/**  
* 城市合伙人详情
*/
public class ClubDetailModel {

	String cityId;

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
	
}
