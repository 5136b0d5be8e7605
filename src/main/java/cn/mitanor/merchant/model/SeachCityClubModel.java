/*
 * Holds one cityName string with a plain getter and setter, null until set.
 */
package cn.mitanor.merchant.model;

/**  
* 类说明：搜索城市
*/
public class SeachCityClubModel {

	String cityName;

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	
}
