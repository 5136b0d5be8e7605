package cn.mitanor.merchant.bean.shopping;

/**
 * 购买成功后的使用规则
 */
public class GetDetailsRuleListBean {
}
