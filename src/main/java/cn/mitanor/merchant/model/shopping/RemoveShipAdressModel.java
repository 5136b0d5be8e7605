/*
 * Holds a single id string that reads back null until set.
 */
package cn.mitanor.merchant.model.shopping;

public class RemoveShipAdressModel {

	String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	
}
