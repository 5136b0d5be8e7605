package cn.mitanor.merchant.bean.shopping;

/**
 * 代理分享减免
 */
public class GetAgentShareReductionBean {
}
