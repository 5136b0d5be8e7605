/*
 * Callbacks that give a view one bean of group-buy teams, or a code and message on failure or
 * through user_token.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.TeamListBean;

/**
 * 拼团列表：视图回调
 */
public interface V_TeamList {
    void getTeamList_fail(int errorcode, String message);
    void getTeamList_success(TeamListBean bean);
    void user_token(int errorcode, String message);
}
