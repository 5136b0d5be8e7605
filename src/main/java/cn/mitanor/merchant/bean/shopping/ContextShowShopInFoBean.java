package cn.mitanor.merchant.bean.shopping;

/**
 * 发现内容关联的商家
 */
public class ContextShowShopInFoBean {
}
