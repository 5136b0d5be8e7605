/*
 * Holds a single newsId string with a plain getter and setter.
 */
package cn.mitanor.merchant.model;

/**  
* 类说明：轮播图
*/
public class BannerModel {

	String newsId;

	public String getNewsId() {
		return newsId;
	}

	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}
	
}
