package cn.mitanor.merchant.bean.shopping;

/**
 * 砍价分享信息
 */
public class ShareBean {
}
