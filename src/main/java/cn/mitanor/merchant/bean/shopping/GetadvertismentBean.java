package cn.mitanor.merchant.bean.shopping;

/**
 * 广告
 */
public class GetadvertismentBean {
}
