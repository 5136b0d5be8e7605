package cn.mitanor.merchant.bean.shopping;

/**
 * 发现分类
 */
public class GetDiscoveryTypeBean {
}
