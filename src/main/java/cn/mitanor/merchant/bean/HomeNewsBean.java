/*
 * Wraps one page of news items in a single list. Each ListBean holds an item's text fields plus
 * the int flag. The bean does no paging itself; it only carries what was set.
 */
package cn.mitanor.merchant.bean;

import java.util.List;

/**
 * 新闻列表(分页)
 */
public class HomeNewsBean {
    /**
     * getList returns this same list object without copying it, so a caller's changes to the list
     * show up in the bean; the list is null until it is set.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String id;
        private String title;
        private String pic;
        private String content;
        private String cityId;
        private String typeId;
        /**
         * createTime and num are strings, so sorting by time or comparing counts means parsing
         * them first.
         */
        private String createTime;
        private String num;
        private String model;
        private String skip;
        /**
         * 1-4, 决定列表中的行样式
         */
        private int flag;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getSkip() {
            return skip;
        }

        public void setSkip(String skip) {
            this.skip = skip;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }
    }
}
