package cn.mitanor.merchant.bean.shopping;

/**
 * 搜索到的商家列表, 与 GetlistmerchantBean 同样
 */
public class Getlistmerchant1Bean extends GetlistmerchantBean {
}
