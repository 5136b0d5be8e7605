package cn.mitanor.merchant.bean.shopping;

import java.util.List;

/**
 * 收益明细(分页)
 */
public class IncomeDetailsAddBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 一条收益，与 IncomeDetailsBean 里的收益明细同样的字段
     */
    public static class ListBean extends IncomeDetailsBean.IncomeDetailsResultBean {
    }
}
