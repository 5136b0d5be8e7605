package cn.mitanor.merchant.presenter.sign.V;

import cn.mitanor.merchant.bean.DetailBanneBean;

/**
 * 通过广告id获取广告图：视图回调
 */
public interface V_DetailBanner {
    void getDetailBanne_fail(int errorcode, String message);
    void getDetailBanne_success(DetailBanneBean bean);
}
