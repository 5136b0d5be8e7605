package cn.mitanor.merchant.bean.shopping;

/**
 * 砍价分享信息, 与 GetShareGroupBean 同样
 */
public class ShareBean extends GetShareGroupBean {
}
