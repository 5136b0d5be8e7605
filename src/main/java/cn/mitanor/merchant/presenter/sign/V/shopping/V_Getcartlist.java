/*
 * Success carries a List of GetcartlistBean; the two error callbacks carry an int code and
 * message.
 */
package cn.mitanor.merchant.presenter.sign.V.shopping;

import cn.mitanor.merchant.bean.shopping.GetcartlistBean;

import java.util.List;

/**
 * 获取已买列表：视图回调
 */
public interface V_Getcartlist {
    void getGetcartlist_fail(int errorcode, String message);
    void getGetcartlist_success(List<GetcartlistBean> list);
    void user_token(int errorcode, String message);
}
