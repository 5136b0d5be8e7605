package cn.mitanor.merchant.presenter.sign.V;

import cn.mitanor.merchant.bean.HomeNewsBean;

/**
 * 主页商会动态消息：视图回调
 */
public interface V_HomeNews {
    void getHomeNews_fail(int errorcode, String message);
    void getHomeNews_success(HomeNewsBean bean);
}
