package cn.mitanor.merchant.bean.shopping;

/**
 * 首页分类
 */
public class GetHomeTypeBean {
}
