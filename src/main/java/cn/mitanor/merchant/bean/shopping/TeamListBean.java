/*
 * Holds team counts and one page of member rows, nested as TeamListBean to PageInfoBean to
 * ListBean. Reading a member goes through getPageInfo().getList(), and each level is null until
 * its setter runs.
 */
package cn.mitanor.merchant.bean.shopping;

import java.util.List;

/**
 * 我的团队
 */
public class TeamListBean {
    /**
     * The three counts are independent ints that default to 0; none is computed from the others or
     * from the list size.
     */
    private int totalNumber;
    private int userNumber;
    private int agentNumber;
    /**
     * Null until set, so getPageInfo().getList() throws NullPointerException on an unset bean.
     */
    private PageInfoBean pageInfo;

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public int getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(int userNumber) {
        this.userNumber = userNumber;
    }

    public int getAgentNumber() {
        return agentNumber;
    }

    public void setAgentNumber(int agentNumber) {
        this.agentNumber = agentNumber;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    /**
     * Wraps only the member list; no page number or size is kept here.
     */
    public static class PageInfoBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String name;
            private String phone;
            private String time;
            /**
             * headPortrait and time are Strings and are neither parsed nor checked.
             */
            private String headPortrait;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }
        }
    }
}
