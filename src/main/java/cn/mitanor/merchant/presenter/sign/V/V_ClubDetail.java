package cn.mitanor.merchant.presenter.sign.V;

import cn.mitanor.merchant.bean.ClubDetailBean;

import java.util.List;

/**
 * 通过文章id获取文章详情：视图回调
 */
public interface V_ClubDetail {
    void getClubDetail_fail(int errorcode, String message);
    void getClubDetail_success(List<ClubDetailBean> list);
}
