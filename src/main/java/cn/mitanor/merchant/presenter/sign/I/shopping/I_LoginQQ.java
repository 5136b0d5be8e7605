/*
 * Declares one void call taking union id, nickname, head image and city strings.
 */
package cn.mitanor.merchant.presenter.sign.I.shopping;

/**
 * QQ登录接口
 */

public interface I_LoginQQ{


    void getLoginQQ(String unionId, String nickname, String userHead, String unionCity);


}
