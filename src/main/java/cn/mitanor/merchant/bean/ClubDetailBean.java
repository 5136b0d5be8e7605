/*
 * Holds one entry of the club list: id, name and pic, with no logic.
 */
package cn.mitanor.merchant.bean;

/**
 * 商会列表中的一个商会
 */
public class ClubDetailBean {
    private String id;
    private String name;
    /**
     * Kept as a raw string; this class neither loads nor checks the picture.
     */
    private String pic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
