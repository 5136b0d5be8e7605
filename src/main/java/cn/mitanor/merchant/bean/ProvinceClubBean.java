/*
 * Models a two-level tree: one province with its id, name and adcode, plus a list of nested
 * CityBean entries. Callers walk a province's cities through getCity. Nothing links a city back to
 * its province object.
 */
package cn.mitanor.merchant.bean;

import java.util.List;

/**
 * 省份及其下的城市
 */
public class ProvinceClubBean {
    private String id;
    private String name;
    private String adcode;
    /**
     * Returned as the same list object that was stored; it is null until set, and an empty list is
     * kept as is.
     */
    private List<CityBean> city;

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

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    /**
     * Has the same first four fields as CityClubBean but no lat or lng. The two types are
     * unrelated, so converting between them means copying field by field.
     */
    public static class CityBean {
        private String id;
        /**
         * Stored independently; nothing here checks it against the enclosing province's id.
         */
        private String pid;
        private String name;
        private String adcode;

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
    }
}
