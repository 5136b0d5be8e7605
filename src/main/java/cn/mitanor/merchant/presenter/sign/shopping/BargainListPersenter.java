/*
 * Builds a paged bargain-list query from a user id, page number and page size, and sends it
 * through HttpHelper.requestGetBySyn to RequestUrl.bargainList. The anonymous callback decides
 * what the V_BargainList view hears. A non-empty parsed list goes to getBargainList_success. An
 * empty array, a failed parse or a transport failure all end in getBargainList_fail.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.BargainListBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.BargainListModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_BargainList;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_BargainList;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

public class BargainListPersenter implements I_BargainList {
    /**
     * Rebuilt on every setBargainList call, so it holds only the latest query; the callback never
     * reads it.
     */
    private BargainListModel bargainListModel;
    V_BargainList bargainList;

    public BargainListPersenter(V_BargainList bargainList){
        this.bargainList = bargainList;
    }

    @Override
    public void setBargainList(String userId,String pageNum,String pageSize) {
        bargainListModel = new BargainListModel();
        bargainListModel.setUserId(userId);
        bargainListModel.setPageNum(pageNum);
        bargainListModel.setPageSize(pageSize);

        HttpHelper.requestGetBySyn(RequestUrl.bargainList, bargainListModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // Exact text match: only the literal "[]" counts as no data, and it is reported
                // with status 1 and the raw body. An empty page therefore reaches the view as a
                // failure, not as an empty list.
                if(!result.equals("[]")){
                    List<BargainListBean> ls_bean = JsonUtility.fromList(result, BargainListBean.class);
                    if (ls_bean != null) {
                        bargainList.getBargainList_success(ls_bean);
                    } else {
                        onFailed(1, result);
                    }
                }else{
                    onFailed(1,result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                bargainList.getBargainList_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                // Token callbacks bypass the success and failure paths and reach the view's
                // user_token with the same status and message.
                bargainList.user_token(status,message);
            }
        });
    }
}
