package cn.mitanor.merchant.bean.shopping;

/**
 * 代理余额支付前的检查, 与 InitPayBean 同样
 */
public class InitAgentPayBean extends InitPayBean {
}
