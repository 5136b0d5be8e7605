/*
 * Success gets a List of CmsGoodscommenBean; fail and user_token get an int code and a message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.CmsGoodscommenBean;

import java.util.List;

/**
 * 商品评论：视图回调
 */
public interface V_CmsGoodscomment {
    void getCmsGoodscommen_fail(int errorcode, String message);
    void getCmsGoodscommen_success(List<CmsGoodscommenBean> list);
    void user_token(int errorcode, String message);
}
