package cn.mitanor.merchant.bean.shopping;

/**
 * 发现列表
 */
public class GetDiscoveryBean {
}
