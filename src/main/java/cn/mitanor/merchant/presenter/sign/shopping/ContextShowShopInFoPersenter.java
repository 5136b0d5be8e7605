/*
 * Loads shop information for an article near a given position and reports it to a
 * V_ContextShowShopInFo view. setContextShowShopInFo puts the article id and coordinates into a
 * new model, sends the request through HttpHelper.requestGetBySyn, and the callback turns the JSON
 * body into a ContextShowShopInFoBean. Unusable bodies are routed through the callback's own
 * onFailed, so the view's fail method is the one exit for every error.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.ContextShowShopInFoBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.ContextShowShopInFoModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_ContextShowShopInFo;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_ContextShowShopInFo;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class ContextShowShopInFoPersenter implements I_ContextShowShopInFo {
    V_ContextShowShopInFo showShopInFo;
    /**
     * Rebuilt on each call; only the latest article id and coordinates are kept.
     */
    ContextShowShopInFoModel showShopInFoModel;

    public ContextShowShopInFoPersenter(V_ContextShowShopInFo showShopInFo) {
        this.showShopInFo = showShopInFo;
    }

    @Override
    public void setContextShowShopInFo(String articleId, String longitude, String latitude) {
        showShopInFoModel = new ContextShowShopInFoModel();
        showShopInFoModel.setArticleId(articleId);
        showShopInFoModel.setLatitude(latitude);
        showShopInFoModel.setLongitude(longitude);
        HttpHelper.requestGetBySyn(RequestUrl.contextShowShopInFo, showShopInFoModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // Only the exact text "[]" skips parsing; any other body, even an empty object, is
                // handed to fromBean.
                if (!result.equals("[]")) {
                    ContextShowShopInFoBean ls_bean = JsonUtility.fromBean(result, ContextShowShopInFoBean.class);
                    if (ls_bean != null) {
                        showShopInFo.getContextShowShopInFo_success(ls_bean);
                    } else {
                        // Calling the callback's own onFailed with status 1 uses the same view
                        // path as a transport failure, so the view gets status 1 plus the raw body
                        // when the reply has no content that can be mapped.
                        onFailed(1, result);
                    }
                } else {
                    onFailed(1, result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                showShopInFo.getContextShowShopInFo_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                showShopInFo.user_token(status, message);
            }
        });
    }
}
