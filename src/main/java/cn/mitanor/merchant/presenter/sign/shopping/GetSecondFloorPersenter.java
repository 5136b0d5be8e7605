/*
 * Requests second-floor data for a user from RequestUrl.getSecondFloor and passes the parsed
 * GetSecondFloorBean to the V_GetSecondFloor view set in the constructor. Each call builds a new
 * GetSecondFloorModel holding only userId and sends it through HttpHelper.requestGetBySyn. The
 * callback then maps each result onto the view's success, fail or user_token method.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GetSecondFloorBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.GetSecondFloorModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GetSecondFloor;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetSecondFloor;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

public class GetSecondFloorPersenter implements I_GetSecondFloor {

    GetSecondFloorModel floorModel;
    V_GetSecondFloor    secondFloor;

    public GetSecondFloorPersenter(V_GetSecondFloor GetSecondFloor) {
        this.secondFloor = GetSecondFloor;
    }


    @Override
    public void getGetSecondFloor(String userId) {

        floorModel = new GetSecondFloorModel();
        floorModel.setUserId(userId);
        HttpHelper.requestGetBySyn(RequestUrl.getSecondFloor, floorModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {

                // An exact "[]" reply skips parsing and is reported as status 6; any other body is
                // parsed as one object.
                if (!result.equals("[]")) {


                    GetSecondFloorBean sysUser = JsonUtility.fromBean(result, GetSecondFloorBean.class);


                    // Status 6 is also used for a null parse result, so the view can tell an empty
                    // reply from an unparseable one only by the message, which is the raw body.
                    if (sysUser != null) {
                        secondFloor.getGetSecondFloor_success(sysUser);
                    } else {
                        secondFloor.getGetSecondFloor_fail(6, result);
                    }
                } else {
                    secondFloor.getGetSecondFloor_fail(6, result);
                }
            }


            @Override
            public void onFailed(int status, String message) {
                secondFloor.getGetSecondFloor_fail(status, message);
            }

            @Override
            public void onSacveToken(int status, String message) {
                secondFloor.user_token(status, message);
            }
        });
    }



}
