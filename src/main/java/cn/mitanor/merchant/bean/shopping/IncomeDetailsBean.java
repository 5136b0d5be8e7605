/*
 * Groups one agent summary with a list of per-entry income records, and each is modelled as a
 * static nested class so it can be created without an outer instance. The outer object only stores
 * references: both fields are null until set, and getIncomeDetailsResult returns the same list
 * object it was given. Changes made through either reference are therefore visible through the
 * other.
 */
package cn.mitanor.merchant.bean.shopping;

import java.util.List;

public class IncomeDetailsBean {
    private AgentResultBean agentResult;
    private List<IncomeDetailsResultBean> incomeDetailsResult;

    public AgentResultBean getAgentResult() {
        return agentResult;
    }

    public void setAgentResult(AgentResultBean agentResult) {
        this.agentResult = agentResult;
    }

    /**
     * Returns the stored list itself, or null if it was never set; iterating a null result throws
     * NullPointerException.
     */
    public List<IncomeDetailsResultBean> getIncomeDetailsResult() {
        return incomeDetailsResult;
    }

    public void setIncomeDetailsResult(List<IncomeDetailsResultBean> incomeDetailsResult) {
        this.incomeDetailsResult = incomeDetailsResult;
    }

    /**
     * Static nested, so it holds no reference to the enclosing bean and can be instantiated on its
     * own.
     */
    public static class AgentResultBean {

        private String headPortrait;
        private String name;
        private String agentLevel;
        /**
         * Counts are int and money values are double; doubles hold binary approximations, so 0.1 +
         * 0.2 evaluates to 0.30000000000000004 unless the value is formatted for display.
         */
        private int teamPeople;
        /**
         * Every double field reads 0.0 when absent, which cannot be told apart from a real zero
         * amount.
         */
        private double balance;
        private double grossIncome;
        private double recommend;
        private double platform;
        private double teamMoney;
        /**
         * todayOrder with todayMoney and yesterdayOrder with yesterdayMoney form count-and-amount
         * pairs; nothing here checks that the two values in a pair agree.
         */
        private int todayOrder;
        private double todayMoney;
        private int yesterdayOrder;
        private double yesterdayMoney;

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAgentLevel() {
            return agentLevel;
        }

        public void setAgentLevel(String agentLevel) {
            this.agentLevel = agentLevel;
        }

        public int getTeamPeople() {
            return teamPeople;
        }

        public void setTeamPeople(int teamPeople) {
            this.teamPeople = teamPeople;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public double getGrossIncome() {
            return grossIncome;
        }

        public void setGrossIncome(double grossIncome) {
            this.grossIncome = grossIncome;
        }

        public double getRecommend() {
            return recommend;
        }

        public void setRecommend(double recommend) {
            this.recommend = recommend;
        }

        public double getPlatform() {
            return platform;
        }

        public void setPlatform(double platform) {
            this.platform = platform;
        }

        public double getTeamMoney() {
            return teamMoney;
        }

        public void setTeamMoney(double teamMoney) {
            this.teamMoney = teamMoney;
        }

        public int getTodayOrder() {
            return todayOrder;
        }

        public void setTodayOrder(int todayOrder) {
            this.todayOrder = todayOrder;
        }

        public double getTodayMoney() {
            return todayMoney;
        }

        public void setTodayMoney(double todayMoney) {
            this.todayMoney = todayMoney;
        }

        public int getYesterdayOrder() {
            return yesterdayOrder;
        }

        public void setYesterdayOrder(int yesterdayOrder) {
            this.yesterdayOrder = yesterdayOrder;
        }

        public double getYesterdayMoney() {
            return yesterdayMoney;
        }

        public void setYesterdayMoney(double yesterdayMoney) {
            this.yesterdayMoney = yesterdayMoney;
        }
    }

    /**
     * Holds one record per entry in the outer list; it is also static, so it can be built
     * independently.
     */
    public static class IncomeDetailsResultBean {

        private String name;
        private String phone;
        private double profit;
        private String time;
        private String orderId;
        /**
         * A bare int with no constants defined here, so the code that reads it decides its
         * meaning; it reads 0 when unset.
         */
        private int type;
        /**
         * Typed Object, so callers must check the runtime type; it reads null when absent.
         */
        private Object checkId;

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

        public double getProfit() {
            return profit;
        }

        public void setProfit(double profit) {
            this.profit = profit;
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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public Object getCheckId() {
            return checkId;
        }

        public void setCheckId(Object checkId) {
            this.checkId = checkId;
        }
    }
}
