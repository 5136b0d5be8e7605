/*
 * Posts WeChat login details (access token, openid, nickname, head image, unionid) with the user
 * id to RequestUrl.bindWX and relays the response to the V_BindWX view. The callback does no
 * parsing. The raw body goes to getBindWX_success, status and message go to getBindWX_fail, and
 * token callbacks go to user_token, so the view decides what the body means.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.BindWXModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_BindWX;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_BindWX;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

/**
 * 绑定微信
 */
public class BindWXPersneter  implements I_BindWX{
    /**
     * Rebuilt by each setBindWX call; the callback does not read it.
     */
    private BindWXModel bindWXModel;
    V_BindWX bindWX;

    public BindWXPersneter(V_BindWX bindWX) {
        this.bindWX = bindWX;
    }

    @Override
    public void setBindWX(String accessToken, String openid, String nickname,
                          String headImage, String unionid,String userId) {
        bindWXModel = new BindWXModel();
        bindWXModel.setAccessToken(accessToken);
        bindWXModel.setOpenid(openid);
        bindWXModel.setNickname(nickname);
        bindWXModel.setHeadImage(headImage);
        // unionid is the one value set here that the QQ binding request does not set.
        bindWXModel.setUnionid(unionid);
        bindWXModel.setUserId(userId);
        HttpHelper.post(RequestUrl.bindWX, bindWXModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                bindWX.getBindWX_success(result);
            }

            @Override
            public void onFailed(int status, String message) {
                bindWX.getBindWX_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                bindWX.user_token(status, message);
            }
        });
    }
}
