/*
 * Loads a page of goods comments for a user. userId, pageNum and pageSize are packed into a
 * CmsGoodscommentModel and sent via HttpHelper.requestGetBySyn to RequestUrl.cmsGoodscomment. A
 * reply other than "[]" is parsed with JsonUtility.fromList into CmsGoodscommenBean items, and a
 * non-null list goes to getCmsGoodscommen_success. An empty array or a null parse goes through
 * onFailed with status 1 and the raw body, so the view sees it like a transport failure.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.CmsGoodscommenBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.CmsGoodscommentModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_CmsGoodscomment;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_CmsGoodscomment;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

/**
 * 查询商品评论
 */
public class CmsGoodscommentPersenter implements I_CmsGoodscomment {
    /**
     * Replaced on each call; the String paging values pass through without checks.
     */
    CmsGoodscommentModel cmsGoodscommentModel;
    V_CmsGoodscomment cmsGoodscomment;

    public CmsGoodscommentPersenter(V_CmsGoodscomment cmsGoodscomment) {
        this.cmsGoodscomment = cmsGoodscomment;
    }

    @Override
    public void setCmsGoodscomment(String userId, String pageNum, String pageSize) {
        cmsGoodscommentModel = new CmsGoodscommentModel();
        cmsGoodscommentModel.setUserId(userId);
        cmsGoodscommentModel.setPageNum(pageNum);
        cmsGoodscommentModel.setPageSize(pageSize);
        HttpHelper.requestGetBySyn(RequestUrl.cmsGoodscomment, cmsGoodscommentModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // Only the exact text "[]" is caught here; any other body, even an empty-looking
                // one with spaces, goes to the parser.
                if (!result.equals("[]")) {
                    List<CmsGoodscommenBean> ls_bean = JsonUtility.fromList(result, CmsGoodscommenBean.class);
                    if (ls_bean != null) {
                        cmsGoodscomment.getCmsGoodscommen_success(ls_bean);
                    } else {
                        onFailed(1,result);
                    }
                }else{
                    onFailed(1,result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                cmsGoodscomment.getCmsGoodscommen_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                // Token callbacks reach the view's user_token unchanged.
                cmsGoodscomment.user_token(status, message);
            }
        });
    }
}
