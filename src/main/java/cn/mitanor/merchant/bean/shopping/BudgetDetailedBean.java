/*
 * Holds an income and expense summary: four double totals and a list of PageInfoBean entries, one
 * per transaction. The totals and the entries are set independently, and the class never
 * recomputes totals from the list.
 */
package cn.mitanor.merchant.bean.shopping;

import java.util.List;

/**
 * 收支明细
 */
public class BudgetDetailedBean {
    /**
     * Primitive doubles read 0.0 when never set, so an unset total cannot be told apart from a
     * real zero.
     */
    private double consume;
    private double income;
    private double drawMoney;
    private double integral;
    /**
     * Returned as the same list object that was stored; null until set.
     */
    private List<PageInfoBean> pageInfo;

    public double getConsume() {
        return consume;
    }

    public void setConsume(double consume) {
        this.consume = consume;
    }

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public double getDrawMoney() {
        return drawMoney;
    }

    public void setDrawMoney(double drawMoney) {
        this.drawMoney = drawMoney;
    }

    public double getIntegral() {
        return integral;
    }

    public void setIntegral(double integral) {
        this.integral = integral;
    }

    public List<PageInfoBean> getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(List<PageInfoBean> pageInfo) {
        this.pageInfo = pageInfo;
    }

    /**
     * One transaction with its counterparty name and phone, an int type, an amount, a time, an
     * order id and a payment type.
     */
    public static class PageInfoBean {
        private String name;
        private String phone;
        /**
         * A bare int with no named constants here; a bean whose type was never set reports 0.
         */
        private int type;
        /**
         * A double amount that reads 0.0 when unset; time stays a string and is not parsed.
         */
        private double currentMoney;
        private String time;
        private String orderId;
        /**
         * A free-form string; no set of allowed values is defined in this class.
         */
        private String payType;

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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public double getCurrentMoney() {
            return currentMoney;
        }

        public void setCurrentMoney(double currentMoney) {
            this.currentMoney = currentMoney;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }
    }
}
