package cn.mitanor.merchant.bean.shopping;

/**
 * 一条砍价记录：与砍价活动中的记录同样的字段
 */
public class CutPriceListBean extends ActivityListBean {
}
