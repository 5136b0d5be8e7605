/*
 * Wraps a page of records, each holding an amount and a time as display Strings; the outer list
 * and each item only hold values and carry no logic.
 */
package cn.mitanor.merchant.bean.shopping;

import java.util.List;

/**
 * 提现记录(分页)
 */
public class MentionNomListBena {
    /**
     * Null until setList is called; the getter returns the same list reference, so changes made
     * through it show in this bean.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Both fields are Strings, so amounts are neither summed nor formatted here.
         */
        private String currentDrawMoney;
        private String createTimeFormat;

        public String getCurrentDrawMoney() {
            return currentDrawMoney;
        }

        public void setCurrentDrawMoney(String currentDrawMoney) {
            this.currentDrawMoney = currentDrawMoney;
        }

        public String getCreateTimeFormat() {
            return createTimeFormat;
        }

        public void setCreateTimeFormat(String createTimeFormat) {
            this.createTimeFormat = createTimeFormat;
        }
    }
}
