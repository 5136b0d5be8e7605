/*
 * Holds a single newsId string that reads back null until it is set.
 */
package cn.mitanor.merchant.model;

/**  
* 图文查看增加阅读量
*/
public class AddReadModel {

	String newsId;

	public String getNewsId() {
		return newsId;
	}

	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}
	
}
