/*
 * Requests one page of system push entries for a user and reports it to a view. getGetSysPush
 * copies userId, pageNum and pageSize into a new model and sends it to RequestUrl.sysPush. The
 * callback turns a non-"[]" body into a list of GetSysPushBean for the success method. A body of
 * exactly "[]" or a null parse gives fail code 6.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GetSysPushBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.GetSysPushModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GetSysPush;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetSysPush;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

import java.util.List;

public class GetSysPushPersenter implements I_GetSysPush{
    V_GetSysPush sysPush;
    GetSysPushModel sysPushModel;
    public GetSysPushPersenter(V_GetSysPush sysPush){
        this.sysPush=sysPush;
    }
    @Override
    public void getGetSysPush(String userId,String pageNum,String pageSize) {
        // A fresh model per call means the field reflects only the most recent page requested.
        sysPushModel=new GetSysPushModel();
        sysPushModel.setUserId(userId);
        // pageNum and pageSize are passed through as strings with no checks here.
        sysPushModel.setPageNum(pageNum);
        sysPushModel.setPageSize(pageSize);
        HttpHelper.requestGetBySyn(RequestUrl.sysPush, sysPushModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String s) {
                if (!s.equals("[]")) {
                    List<GetSysPushBean> sysUser = JsonUtility.fromList(s, GetSysPushBean.class);
                    if (sysUser != null) {
                        sysPush.getGetSysPush_success(sysUser);
                    } else {
                        sysPush.getGetSysPush_fail(6, s);
                    }
                } else {
                    // A page that comes back as "[]" is reported as fail code 6, so a caller
                    // paging forward sees an exhausted page as a failure, not as an empty list.
                    sysPush.getGetSysPush_fail(6, s);
                }
            }

            @Override
            public void onFailed(int i, String s) {
                sysPush.getGetSysPush_fail(i,s);
            }
            @Override
            public void onSacveToken(int u, String s) {
                // Token events go only to user_token.
                sysPush.user_token(u,s);
            }
        });
    }
}
