/*
 * Sends logistics details for one record and returns the server's reply to the view given at
 * construction. setGroupLogistic puts the id, courier number, shipping number and free-shipping
 * flag into a new GroupLogisticModel. It sends the model with HttpHelper.requestGetBySyn to
 * RequestUrl.groupLogistic. The reply is parsed as a single GroupLogisticBean object rather than a
 * list. Parse results and server errors arrive at the view's fail method by different paths.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GroupLogisticBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.GroupLogisticModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GroupLogistic;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GroupLogistic;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class GroupLogisticPersenter implements I_GroupLogistic {
    /**
     * Replaced on each call, so it reflects only the latest submission.
     */
    GroupLogisticModel logisticModel;
    V_GroupLogistic logistic;
    public GroupLogisticPersenter(V_GroupLogistic logistic){
        this.logistic=logistic;
    }
    @Override
    public void setGroupLogistic(String id,String courierNum,String shipNum,String isFree) {
        logisticModel =new GroupLogisticModel();
        logisticModel.setId(id);
        logisticModel.setCourierNum(courierNum);
        logisticModel.setShipNum(shipNum);
        logisticModel.setIsFree(isFree);
        HttpHelper.requestGetBySyn(RequestUrl.groupLogistic, logisticModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                //结果不为空
                if(!result.equals("[]")){
                    // fromBean expects one JSON object; a null result is the only parse outcome
                    // treated as failure here.
                    GroupLogisticBean sysUser= JsonUtility.fromBean(result,GroupLogisticBean.class);
                    //成功
                    if(sysUser!=null){
                        logistic.getGroupLogistic_success(sysUser);
                    }else{
                        // Calls the view directly with status 6, bypassing onFailed, so the view
                        // sees 6 for a body that would not parse.
                        logistic.getGroupLogistic_fail(6, result);
                    }
                }else{
                    // The exact body "[]" also yields status 6 with "[]" as the message.
                    logistic.getGroupLogistic_fail(6, result);
                }
            }
            @Override
            public void onFailed(int status, String message) {
                logistic.getGroupLogistic_fail(status, message);
            }
            @Override
            public void onSacveToken(int status, String message) {
                logistic.user_token(status, message);
            }
        });
    }
}
