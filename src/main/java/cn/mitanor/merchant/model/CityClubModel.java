/*
 * Holds a single pid string that reads back null until set.
 */
package cn.mitanor.merchant.model;

/**  
* 获取所有省份列表
*/
public class CityClubModel {
	String pid;

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}
	
}
