/*
 * Holds one articleId string, which the setter stores and the getter returns unchanged.
 */
package cn.mitanor.merchant.model.shopping;

/**  
* 类说明：图文界面加喜欢
*/
public class LikeNumModel {

	String articleId;

	public String getArticleId() {
		return articleId;
	}

	public void setArticleId(String articleId) {
		this.articleId = articleId;
	}
	
}
