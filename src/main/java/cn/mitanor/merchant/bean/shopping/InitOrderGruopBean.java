package cn.mitanor.merchant.bean.shopping;

/**
 * 团购下单返回的订单, 与 InitOrderBean 同样
 */
public class InitOrderGruopBean extends InitOrderBean {
}
