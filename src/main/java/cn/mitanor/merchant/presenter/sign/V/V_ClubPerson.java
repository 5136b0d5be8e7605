package cn.mitanor.merchant.presenter.sign.V;

import cn.mitanor.merchant.bean.ClubPersonbBean;

import java.util.List;

/**
 * 通过区域id获取全部干事后接收者信息：视图回调
 */
public interface V_ClubPerson {
    void getClubPerson_fail(int errorcode, String message);
    void getClubPerson_success(List<ClubPersonbBean> list);
}
