package cn.mitanor.merchant.bean.shopping;

/**
 * 商铺或砍价活动信息
 */
public class ActivityInFoBean {
}
