package cn.mitanor.merchant.presenter.sign.V;

import cn.mitanor.merchant.bean.HomeNewsBean;

/**
 * 其他商会动态：视图回调
 */
public interface V_OtherNews {
    void getOtherNews_fail(int errorcode, String message);
    void getOtherNews_success(HomeNewsBean bean);
}
