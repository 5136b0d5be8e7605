/*
 * Holds a push item's addTime, msgType, noticeId and pushType through plain getters and setters
 * with no checks, so unset strings read back null and unset ints read back 0.
 */
package cn.mitanor.merchant.jpush;

public class JpusBean {
	String addTime;
	int msgType;
	String noticeId;
	int pushType;

	public String getAddTime() {
		return addTime;
	}
	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}
	public int getMsgType() {
		return msgType;
	}
	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}
	public String getNoticeId() {
		return noticeId;
	}
	public void setNoticeId(String noticeId) {
		this.noticeId = noticeId;
	}
	public int getPushType() {
		return pushType;
	}
	public void setPushType(int pushType) {
		this.pushType = pushType;
	}
	
}
