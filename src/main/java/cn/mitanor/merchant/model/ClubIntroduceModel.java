/*
 * Holds a single cityId string that reads back null until set.
 */
package cn.mitanor.merchant.model;

public class ClubIntroduceModel {
	String cityId;

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
	
}
