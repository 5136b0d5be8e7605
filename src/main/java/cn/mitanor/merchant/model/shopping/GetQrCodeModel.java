/*
 * Holds one cityId string with a plain getter and setter, null until set.
 */
package cn.mitanor.merchant.model.shopping;

/**  
* 类说明： 获取二维码
*/
public class GetQrCodeModel {

	String cityId;

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
	
}
