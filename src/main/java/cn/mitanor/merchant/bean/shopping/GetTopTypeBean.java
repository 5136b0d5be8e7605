package cn.mitanor.merchant.bean.shopping;

import cn.mitanor.merchant.bean.DetailTypeBean;

/**
 * 顶部分类（字段同 DetailTypeBean）
 */
public class GetTopTypeBean extends DetailTypeBean {
}
