package cn.mitanor.merchant.bean.shopping;

/**
 * 绑定手机号的返回
 */
public class BindPhoneBean {
}
