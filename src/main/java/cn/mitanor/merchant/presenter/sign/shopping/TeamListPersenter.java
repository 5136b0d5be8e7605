/*
 * Requests one page of team data for a user through HttpHelper.requestGetBySyn and
 * RequestUrl.teamList, parses the body into a TeamListBean, and gives the bean to the V_TeamList
 * view. Paging values are passed as strings. An empty result and a failed parse are both turned
 * into a failure on the same callback, so the view handles them through getTeamList_fail.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.TeamListBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.TeamListModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_TeamList;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_TeamList;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class TeamListPersenter implements I_TeamList {
    TeamListModel listModel;
    V_TeamList list;
    public  TeamListPersenter(V_TeamList list ){
        this.list=list;
    }
    @Override
    public void getTeamList(String userId, String pageNum, String pageSize) {
        listModel=new TeamListModel();
        listModel.setUserId(userId);
        listModel.setPageNum(pageNum);
        listModel.setPageSize(pageSize);
        HttpHelper.requestGetBySyn(RequestUrl.teamList, listModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                // Only the exact text "[]" counts as empty. Any other body, including whitespace
                // variants, goes to the parser.
                if(!result.equals("[]")){
                    // The body is read as a single TeamListBean object, not as a list, and a null
                    // return from fromBean is treated as failure.
                    TeamListBean ls_bean = JsonUtility.fromBean(result,TeamListBean.class);
                    if(ls_bean!=null){
                        list.getTeamList_success(ls_bean);
                    }else {
                        // This calls the callback's own onFailed with state 1 and an empty
                        // message, so the view cannot tell a parse failure apart from other
                        // state-1 failures by its text.
                        onFailed(1,"");
                    }
                }else{//链接成功，但是没有更多数据
                    // An empty page becomes onFailed(1, "暂无数据"), which lets the view show a
                    // no-data message through its normal fail path.
                    onFailed(1,"暂无数据");
                }
            }

            @Override
            public void onFailed(int state, String msg) {
                list.getTeamList_fail(state,msg);
            }

            @Override
            public void onSacveToken(int state, String msg) {
                list.user_token(state,msg);
            }
        });
    }
}
