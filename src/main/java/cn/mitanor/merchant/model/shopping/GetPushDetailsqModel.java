/*
 * Holds a single id string with a plain getter and setter.
 */
package cn.mitanor.merchant.model.shopping;

public class GetPushDetailsqModel {

	String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	
}
