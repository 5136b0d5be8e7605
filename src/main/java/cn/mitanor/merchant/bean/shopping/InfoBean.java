package cn.mitanor.merchant.bean.shopping;

/**
 * 用户评价
 */
public class InfoBean {
}
