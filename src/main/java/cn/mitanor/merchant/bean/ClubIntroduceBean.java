/*
 * Holds a club's introduction text, a picture reference and its joining notes as three independent
 * strings.
 */
package cn.mitanor.merchant.bean;

/**
 * 商会简介与入会须知
 */
public class ClubIntroduceBean {
    private String content;
    private String pic;
    /**
     * Carries the joining notes separately from the introduction stored in content.
     */
    private String joinKnow;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getJoinKnow() {
        return joinKnow;
    }

    public void setJoinKnow(String joinKnow) {
        this.joinKnow = joinKnow;
    }
}
