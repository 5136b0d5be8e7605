package cn.mitanor.merchant.bean.shopping;

/**
 * 推送详情
 */
public class GetPushDetailsBean {
}
