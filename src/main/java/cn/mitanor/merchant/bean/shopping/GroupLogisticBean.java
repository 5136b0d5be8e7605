package cn.mitanor.merchant.bean.shopping;

import java.util.List;

/**
 * 物流信息
 */
public class GroupLogisticBean {
    private GoodsBean goods;
    private String content;
    private List<TracesBean> traces;

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<TracesBean> getTraces() {
        return traces;
    }

    public void setTraces(List<TracesBean> traces) {
        this.traces = traces;
    }

    public static class GoodsBean {
        private String companyName;
        private String shipNum;

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getShipNum() {
            return shipNum;
        }

        public void setShipNum(String shipNum) {
            this.shipNum = shipNum;
        }
    }

    public static class TracesBean {
        private String acceptTime;
        private String acceptStation;

        public String getAcceptTime() {
            return acceptTime;
        }

        public void setAcceptTime(String acceptTime) {
            this.acceptTime = acceptTime;
        }

        public String getAcceptStation() {
            return acceptStation;
        }

        public void setAcceptStation(String acceptStation) {
            this.acceptStation = acceptStation;
        }
    }
}
