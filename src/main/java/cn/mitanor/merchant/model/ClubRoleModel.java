/*
 * Holds one cityId string, stored and returned exactly as given.
 */
package cn.mitanor.merchant.model;

public class ClubRoleModel {
	String cityId;

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
	
}
