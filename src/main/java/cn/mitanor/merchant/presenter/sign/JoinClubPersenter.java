/*
 * Submits a club membership application. getJoinClub copies its fourteen string arguments into a
 * fresh JoinClubModel and posts it to RequestUrl.joinClub through HttpHelper. The outcome goes
 * back to the V_JoinClub view passed to the constructor. On success the view gets the raw response
 * string, and on failure it gets the error number and message. Nothing is parsed here, so the view
 * receives the server text as it came.
 */
package cn.mitanor.merchant.presenter.sign;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.model.JoinClubModel;
import cn.mitanor.merchant.presenter.sign.I.I_JoinClub;
import cn.mitanor.merchant.presenter.sign.V.V_JoinClub;

import com.my.fakerti.base.cookie.HttpResponseCallback;
import com.my.fakerti.net.HttpHelper;

public class JoinClubPersenter implements I_JoinClub {

    /**
     * View that receives both the success and the failure results; it is set once in the
     * constructor and read inside the callback.
     */
    V_JoinClub                                    joinClub;

    public JoinClubPersenter(V_JoinClub joinClub) {
        this.joinClub = joinClub;
    }

    /**
     * Rebuilt on each call, so a second call replaces the model held from the first.
     */
    JoinClubModel                                 joinClubModel;

    @Override
    public void getJoinClub(String cityId,String name,String sex,String address,String company,String role,String contact,
    String email,String postalAddress,String aid,String aidContact,String applyRole,String content,String userId) {
        joinClubModel = new JoinClubModel();
        joinClubModel.setCityId(cityId);
        joinClubModel.setName(name);
        joinClubModel.setSex(sex);
        joinClubModel.setAddress(address);
        joinClubModel.setCompany(company);
        joinClubModel.setRole(role);
        joinClubModel.setContact(contact);
        joinClubModel.setEmail(email);
        joinClubModel.setPostalAddress(postalAddress);
        joinClubModel.setAid(aid);
        joinClubModel.setAidContact(aidContact);
        joinClubModel.setApplyRole(applyRole);
        joinClubModel.setContent(content);
        joinClubModel.setUserId(userId);
        // Success hands the unparsed response string straight to the view, while failure forwards
        // the error number and message unchanged.
        HttpHelper.post(RequestUrl.joinClub, joinClubModel, new HttpResponseCallback() {
            @Override
            public void onSuccess(String result) {
                joinClub.getJoinClub_success(result);
            }

            @Override
            public void onFailed(int errNo, String failedMessage) {
                joinClub.getJoinClub_fail(errNo, failedMessage);
            }

            @Override
            public void onSacveToken(int errNo, String failedMessage) {

            }
        });

    }
}
