package cn.mitanor.merchant.bean.shopping;

/**
 * 代理下单返回的订单, 与 InitOrderBean 同样
 */
public class InitOrderAgentBean extends InitOrderBean {
}
