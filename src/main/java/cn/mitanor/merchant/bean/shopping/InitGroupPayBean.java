package cn.mitanor.merchant.bean.shopping;

/**
 * 团购余额支付前的检查, 与 InitPayBean 同样
 */
public class InitGroupPayBean extends InitPayBean {
}
