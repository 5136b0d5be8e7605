/*
 * Updates a user's nickname and sex by sending them with the user id to
 * RequestUrl.updateInfomation through HttpHelper.put, then hands the outcome to the
 * V_UpdateInfomation view stored by the constructor. Each call fills a new UpdateInfomationModel.
 * Success text, failure state and message, and the onSacveToken case reach the view without
 * parsing or change.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.UpdateInfomationModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_UpdateInfomation;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_UpdateInfomation;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

public class UpdateInfomationPersenter implements I_UpdateInfomation {
    /**
     * Despite its name, this field holds the profile update model built in getUpdateInfomation.
     */
    UpdateInfomationModel envelopesModel ;
    V_UpdateInfomation infomation ;
    public  UpdateInfomationPersenter(V_UpdateInfomation infomation ){
        this.infomation=infomation;
    }
    @Override
    public void getUpdateInfomation(String userId, String nickName, String sex) {
        envelopesModel=new UpdateInfomationModel();
        envelopesModel.setUserId(userId);
        envelopesModel.setNickName(nickName);
        // Sex is passed as a string, and its accepted values are not checked here.
        envelopesModel.setSex(sex);
        HttpHelper.put(RequestUrl.updateInfomation, envelopesModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                infomation.getUpdateInfomation_success(result);
            }

            @Override
            public void onFailed(int state, String msg) {
                infomation.getUpdateInfomation_fail(state,msg);
            }

            @Override
            public void onSacveToken(int state, String msg) {
                infomation.user_token(state,msg);
            }
        });
    }
}
