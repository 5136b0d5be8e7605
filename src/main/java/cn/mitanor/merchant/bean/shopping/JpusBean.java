/*
 * Holds four package-private fields, two strings and two ints, with getters and setters; the ints
 * read 0 and the strings null until set.
 */
package cn.mitanor.merchant.bean.shopping;

public class JpusBean {

    String addTime;
    /**
     * msgType and pushType are bare ints, and no constants in this class define their allowed
     * values.
     */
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
