/*
 * Holds a single typeId string with a plain getter and setter.
 */
package cn.mitanor.merchant.model.shopping;

public class GetTopTypeModel {
	String typeId;

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

}
