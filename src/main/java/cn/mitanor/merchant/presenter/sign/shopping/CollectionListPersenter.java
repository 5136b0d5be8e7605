/*
 * Loads a page of the user's collection list. The user id, page number and page size go in a
 * CollectionListModel to RequestUrl.collectionlist via HttpHelper.requestGetBySyn. The body is
 * parsed with JsonUtility.fromList into CollectionListBean items for the V_CollectionList view.
 * Success needs a body other than "[]" and a non-null list. Both local failure cases call onFailed
 * with status 1 and the raw body, which forwards to getCollectionList_fail.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.CollectionListBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.CollectionListModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_CollectionList;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_CollectionList;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

public class CollectionListPersenter implements I_CollectionList{
    /**
     * Replaced per call; overlapping calls all report to the same view field.
     */
    CollectionListModel collectionListModel;
    V_CollectionList collectionList;

    public CollectionListPersenter(V_CollectionList collectionList) {
        this.collectionList = collectionList;
    }

    @Override
    public void setCollectionList(String userId, String pageNum, String pageSize) {
        collectionListModel = new CollectionListModel();
        collectionListModel.setUserId(userId);
        collectionListModel.setPageNum(pageNum);
        collectionListModel.setPageSize(pageSize);
        HttpHelper.requestGetBySyn(RequestUrl.collectionlist, collectionListModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // For example, a page returned as "[]" reaches the view as
                // getCollectionList_fail(1, "[]"), not as an empty success.
                if(!result.equals("[]")){
                    List<CollectionListBean> ls_bean = JsonUtility.fromList(result, CollectionListBean.class);
                    if (ls_bean != null) {
                        collectionList.getCollectionList_success(ls_bean);
                    } else {
                        onFailed(1,result);
                    }
                }else{
                    onFailed(1,result);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                collectionList.getCollectionList_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                // Token callbacks bypass both paths and go straight to user_token.
                collectionList.user_token(status, message);
            }
        });
    }
}
