/*
 * Lists the agent levels a user can buy. Data nests three deep: BuyAgentBean holds ListBean
 * levels, and each level holds DetailBean name and content pairs for its benefits. All leaf values
 * are strings, and no logic runs.
 */
package cn.mitanor.merchant.bean.shopping;

import java.util.List;

/**
 * 可购买的代理等级
 */
public class BuyAgentBean {
    /**
     * Returned as the same list object that was stored; null until set.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 一个代理等级: 价格及权益
     */
    public static class ListBean {
        private String id;
        private String name;
        /**
         * The price stays a string, so comparing or totalling levels means parsing it first.
         */
        private String money;
        /**
         * The benefits of this level in the order they were set; the list may be null or empty.
         */
        private List<DetailBean> detail;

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

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        public void setDetail(List<DetailBean> detail) {
            this.detail = detail;
        }

        /**
         * One benefit line: a name and its content text.
         */
        public static class DetailBean {
            private String name;
            private String content;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
