/*
 * Holds bankName and searchName as two independent strings with plain getters and setters. Setting
 * one never changes the other, and each reads back null until set.
 */
package cn.mitanor.merchant.model;

/**  
* 获取子银行信息
*/
public class GetListSonBankModel {
	String bankName;
	String searchName;

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getSearchName() {
		return searchName;
	}

	public void setSearchName(String searchName) {
		this.searchName = searchName;
	}
	
}
