/*
 * Holds a single typeId string that reads back null until set.
 */
package cn.mitanor.merchant.model;

/**  
* 获取菜单分类品牌
*/
public class DetailTypeModel {
	String typeId;

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}
	
}
