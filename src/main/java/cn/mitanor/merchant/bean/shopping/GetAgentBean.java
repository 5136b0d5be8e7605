package cn.mitanor.merchant.bean.shopping;

import java.util.List;

/**
 * 代理佣金说明
 */
public class GetAgentBean {
    private String top;
    private String bottom;
    private String url;
    private List<ListBean> list;

    public String getTop() {
        return top;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public String getBottom() {
        return bottom;
    }

    public void setBottom(String bottom) {
        this.bottom = bottom;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String proName;
        private String agentFee;
        private String superFee;
        private String topFee;

        public String getProName() {
            return proName;
        }

        public void setProName(String proName) {
            this.proName = proName;
        }

        public String getAgentFee() {
            return agentFee;
        }

        public void setAgentFee(String agentFee) {
            this.agentFee = agentFee;
        }

        public String getSuperFee() {
            return superFee;
        }

        public void setSuperFee(String superFee) {
            this.superFee = superFee;
        }

        public String getTopFee() {
            return topFee;
        }

        public void setTopFee(String topFee) {
            this.topFee = topFee;
        }
    }
}
