/*
 * Holds one bankCode string with a plain getter and setter, null until set.
 */
package cn.mitanor.merchant.model;

/**  
* 类说明：银行信息
*/
public class BankInfoModel {

	String bankCode;

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}
	
}
