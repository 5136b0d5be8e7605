package cn.mitanor.merchant.bean.shopping;

/**
 * 发现内容详情
 */
public class ContextShowBean {
}
