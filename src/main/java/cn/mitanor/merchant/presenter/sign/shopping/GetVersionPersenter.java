/*
 * Sends an app version check and reports the parsed reply to a view. setGetVersion puts type,
 * deviceType and version into a new model and sends it to RequestUrl.getVersion. The callback
 * parses a non-"[]" body as one GetVersionBean object. Unlike most presenters here, an empty or
 * unparsable reply is reported with fail code 1 rather than 6.
 */
package cn.mitanor.merchant.presenter.sign.shopping;

import cn.mitanor.merchant.bean.shopping.GetVersionBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.shopping.GetVersionModel;
import cn.mitanor.merchant.presenter.sign.I.shopping.I_GetVersion;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetVersion;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;

/**
 * description：GetVersionPersenter <br>
 */
public class GetVersionPersenter implements I_GetVersion {
    /**
     * Set once by the constructor and used by all three callback paths.
     */
    V_GetVersion vGetVersion;
    GetVersionModel versionModel;

    public GetVersionPersenter(V_GetVersion vGetVersion) {
        this.vGetVersion=vGetVersion;
    }

    @Override
    public void setGetVersion(String type,String deviceType,String version) {
        // Each call replaces this model, so it holds only the last version query.
        versionModel=new GetVersionModel();
        versionModel.setType(type);
        versionModel.setDeviceType(deviceType);
        versionModel.setVersion(version);
        HttpHelper.requestGetBySyn(RequestUrl.getVersion, versionModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String s) {
                if (!s.equals("[]")) {
                    // The reply is parsed as a single object, not a list.
                    GetVersionBean ls_bean = JsonUtility.fromBean(s, GetVersionBean.class);
                    if (ls_bean != null) {
                       vGetVersion.getGetVersion_success(ls_bean);
                    } else {
                        // A null parse uses code 1 and passes the raw body as the message.
                        vGetVersion.getGetVersion_fail(1, s);
                    }
                } else {
                    // A body of exactly "[]" also gives code 1, so the view cannot tell an empty
                    // reply from an unparsable one by code.
                    vGetVersion.getGetVersion_fail(1, s);
                }
            }
            @Override
            public void onFailed(int i, String s) {
                // Transport failures keep their own code, which may differ from 1.
                vGetVersion.getGetVersion_fail(i,s);
            }
            @Override
            public void onSacveToken(int u, String s) {
                vGetVersion.user_token(u,s);
            }
        });
    }
}
