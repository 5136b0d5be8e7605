package cn.mitanor.merchant.bean.shopping;

import cn.mitanor.merchant.bean.DetailTypeBean;

/**
 * 专题分类（字段同 DetailTypeBean）
 */
public class GetspecialtypeBean extends DetailTypeBean {
}
