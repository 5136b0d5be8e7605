/*
 * Holds one activityId string, which the setter stores and the getter returns unchanged.
 */
package cn.mitanor.merchant.model.shopping;

/**  
* 获取活动
*/
public class ActivityListModel {

	String activityId;

	public String getActivityId() {
		return activityId;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}
}
