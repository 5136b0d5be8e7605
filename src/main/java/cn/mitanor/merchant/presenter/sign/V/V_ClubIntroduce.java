package cn.mitanor.merchant.presenter.sign.V;

import cn.mitanor.merchant.bean.ClubIntroduceBean;

/**
 * 获取某个区域的区域简介详情：视图回调
 */
public interface V_ClubIntroduce {
    void getClubIntroduce_fail(int errorcode, String message);
    void getClubIntroduce_success(ClubIntroduceBean bean);
}
