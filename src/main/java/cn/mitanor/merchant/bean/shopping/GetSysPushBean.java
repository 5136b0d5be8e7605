package cn.mitanor.merchant.bean.shopping;

/**
 * 系统推送
 */
public class GetSysPushBean {
}
