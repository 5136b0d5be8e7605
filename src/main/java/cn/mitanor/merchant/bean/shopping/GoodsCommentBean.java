package cn.mitanor.merchant.bean.shopping;

/**
 * 商品的用户评价：与商家的用户评价同样的字段
 */
public class GoodsCommentBean extends EvaluationManagementBean {
}
