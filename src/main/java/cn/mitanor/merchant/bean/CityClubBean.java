/*
 * Holds one city chamber-of-commerce record as six strings, each with a getter and setter; nothing
 * is validated or converted.
 */
package cn.mitanor.merchant.bean;

/**
 * 城市商会
 */
public class CityClubBean {
    private String id;
    private String pid;
    private String name;
    private String adcode;
    /**
     * Latitude and longitude are kept as text, so a caller that needs coordinates must parse them
     * itself and deal with null or malformed values.
     */
    private String lat;
    private String lng;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
