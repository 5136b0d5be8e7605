package cn.mitanor.merchant.bean.shopping;

/**
 * 商家详情
 */
public class GetMerchantDetailBean {
}
