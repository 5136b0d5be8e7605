/*
 * Posts QQ login details (access token, openid, nickname, head image) with the user id to
 * RequestUrl.bindQQ. The raw response string is forwarded to the V_BindQQ view. Unlike the parsing
 * presenters, nothing is checked or decoded: the view must interpret the body. Failure and token
 * callbacks are forwarded unchanged.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.BindQQModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_BindQQ;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_BindQQ;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

public class BindQQPersneter implements I_BindQQ {
    /**
     * Replaced on every setBindQQ call; only the latest request's values are kept.
     */
    private BindQQModel bindQQModel;
    V_BindQQ bindQQ;

    public BindQQPersneter(V_BindQQ bindQQ) {
        this.bindQQ = bindQQ;
    }

    @Override
    public void setBindQQ(String accessToken, String openid, String nickname,
                          String headImage, String userId) {
        bindQQModel = new BindQQModel();
        bindQQModel.setAccessToken(accessToken);
        bindQQModel.setOpenid(openid);
        bindQQModel.setNickname(nickname);
        bindQQModel.setHeadImage(headImage);
        bindQQModel.setUserId(userId);
        HttpHelper.post(RequestUrl.bindQQ, bindQQModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // Any body, including "[]" or an error payload, reaches the view untouched.
                bindQQ.getBindQQ_success(result);
            }

            @Override
            public void onFailed(int status, String message) {
                bindQQ.getBindQQ_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                bindQQ.user_token(status, message);
            }
        });
    }
}
