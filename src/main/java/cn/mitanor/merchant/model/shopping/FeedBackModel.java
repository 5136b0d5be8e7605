/*
 * Carries one piece of feedback as a user id and free-text content, each stored unchanged and null
 * until set.
 */
package cn.mitanor.merchant.model.shopping;

/**
 * 反馈
 */
public class FeedBackModel {

    private String userId;
    private String content;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
