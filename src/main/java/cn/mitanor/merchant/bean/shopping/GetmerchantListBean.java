package cn.mitanor.merchant.bean.shopping;

/**
 * 我分享的商家：与有素材的商家同样的字段
 */
public class GetmerchantListBean extends GetlistmerchantmaterialBean {
}
