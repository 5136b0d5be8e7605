/*
 * Callbacks that give a view one bean of the user's info, or a code and message on failure or
 * through user_token.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.MyInfoBean;

/**
 * 我的信息接口：视图回调
 */
public interface V_MyInfo {
    void getMyInfo_fail(int errorcode, String message);
    void getMyInfo_success(MyInfoBean bean);
    void user_token(int errorcode, String message);
}
