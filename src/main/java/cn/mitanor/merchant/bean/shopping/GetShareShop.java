package cn.mitanor.merchant.bean.shopping;

/**
 * 商家分享信息, 与 GetShareGroupBean 同样
 */
public class GetShareShop extends GetShareGroupBean {
}
