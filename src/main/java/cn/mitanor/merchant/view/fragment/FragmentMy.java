/*
 * Shows the account page. On every resume it reads the stored user id, switches between the
 * logged-in and logged-out header, copies the id into shared static fields and starts three
 * presenter requests. The presenters answer through the V_MyInfo, V_GetAgent and V_GetJoin
 * callbacks, which fill in the name and avatar or keep the returned strings and user type in
 * fields. Clicks are dispatched by view id, either opening an activity directly or passing a code
 * and the current user id to ShowAuth.showAuth. View fields are valid only between onCreateView
 * and onDestroyView, so callbacks first check for a live view or activity.
 */
package cn.mitanor.merchant.view.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.MyInfoBean;
import cn.mitanor.merchant.configure.ShowAuth;
import cn.mitanor.merchant.configure.UserId;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetAgent;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetJoin;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_MyInfo;
import cn.mitanor.merchant.presenter.sign.shopping.GetAgentPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.GetJoinPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.MyInfoPersenter;
import cn.mitanor.merchant.view.activity.my.SetUpActivity;
import cn.mitanor.merchant.view.activity.shopping.my.AboutUsActivity;
import cn.mitanor.merchant.view.activity.shopping.my.MyInformationActivity;
import cn.mitanor.merchant.view.activity.shopping.my.SwitchAgentActivity;
import cn.mitanor.merchant.view.dialog.dg.shopping.IsLoginDialog;
import cn.mitanor.utils.CircleImageView;
import cn.mitanor.utils.T;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class FragmentMy extends Fragment implements V_MyInfo,V_GetAgent,V_GetJoin {

    @BindView(R.id.myHead)
    CircleImageView myHead;
    @BindView(R.id.myName)
    TextView myName;
    @BindView(R.id.again)
    TextView again;
    @BindView(R.id.myInformation)
    RelativeLayout myInformation;
    @BindView(R.id.myInformationLogin)
    RelativeLayout myInformationLogin;
    @BindView(R.id.myInformationBack)
    RelativeLayout myInformationBack;
    @BindView(R.id.capitalDetails)
    LinearLayout capitalDetails;
    @BindView(R.id.mySwitch)
    TextView mySwitch;
    @BindView(R.id.myNameLogin)
    TextView myNameLogin;
    @BindView(R.id.myHeadLogin)
    CircleImageView myHeadLogin;
    @BindView(R.id.myOrder)
    LinearLayout myOrder;
    @BindView(R.id.MyShoppingCart)
    LinearLayout MyShoppingCart;
    @BindView(R.id.MyReturnGoods)
    LinearLayout MyReturnGoods;
    @BindView(R.id.MyAddress)
    LinearLayout MyAddress;
    @BindView(R.id.MyCollection)
    LinearLayout MyCollection;
    @BindView(R.id.MyEvaluation)
    LinearLayout MyEvaluation;
    @BindView(R.id.mybargain)
    LinearLayout mybargain;
    @BindView(R.id.myMaterial)
    LinearLayout myMaterial;
    @BindView(R.id.MyCustomer)
    LinearLayout MyCustomer;
    @BindView(R.id.myFeedback)
    LinearLayout myFeedback;
    @BindView(R.id.setUp)
    LinearLayout setUp;
    @BindView(R.id.aboutUs)
    LinearLayout aboutUs;

    /**
     * Handle returned by bind; onDestroyView uses it to release the view fields.
     */
    Unbinder unbinder;
    /**
     * Last non-null strings from the agent and join requests; a null reply leaves the previous
     * value in place.
     */
    String agent, join;
    MyInfoPersenter myInfoPersenter;
    GetJoinPersenter joinPersenter;
    GetAgentPersenter agentPersenter;
    IsLoginDialog loginDialog;
    /**
     * Reloaded from preferences on every onResume and passed to every showAuth call. The empty
     * string is the stored default and is treated as logged out.
     */
    String userId;
    /**
     * Set from each successful info reply, even one that arrives after the view is gone.
     */
    String userType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View inflate = inflater.inflate(R.layout.fragment_fragment_my, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    private SharedPreferences sharedPreferences;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        inifView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Preferences are read in onResume rather than once at creation, so a login or logout done
        // on another screen shows up when the user comes back here.
        sharedPreferences = getActivity().getSharedPreferences("user_info", Context.MODE_PRIVATE);
        userId = sharedPreferences.getString("userId", "");//上次登录的userId
        // Copies the id into static fields that other classes can read. They hold whatever was
        // last loaded here, including the empty string after a logout.
        UserId.userIdFeng = userId;
        FragmentMain.userId = userId;
        if (userId != null && !userId.equals("")) {//已登录
            myInformationLogin.setVisibility(View.GONE);
            myInformation.setVisibility(View.VISIBLE);
            myInformationBack.setVisibility(View.VISIBLE);
            // Masks characters 4 to 7 of FragmentMain.phone, which must be non-null and at least 7
            // characters long or substring throws. For example, abcdefghijk becomes abc****hijk.
            mySwitch.setText(FragmentMain.phone.substring(0, 3) + "****" + FragmentMain.phone.substring(7, FragmentMain.phone.length()));
        } else {//未登录
            myInformationLogin.setVisibility(View.VISIBLE);
            myInformation.setVisibility(View.GONE);
            // INVISIBLE, unlike GONE, hides the view but keeps its space in the layout.
            myInformationBack.setVisibility(View.INVISIBLE);
        }

        //不管登录不登录的接口
        //获取用户信息
        myInfoPersenter = new MyInfoPersenter(this);
        // New presenters are built on each resume and run even with an empty userId. Their replies
        // may arrive after the view is destroyed, which the callbacks below guard against.
        myInfoPersenter.setMyInfo(userId);
        joinPersenter = new GetJoinPersenter(this);
        joinPersenter.getGetJoin();
        agentPersenter = new GetAgentPersenter(this);
        agentPersenter.getGetAgent();
    }

    void inifView() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views, so the @BindView fields stay null until the next onCreateView.
        unbinder.unbind();
    }

    /**
     * Handles clicks for the annotation's id list by switching on the clicked view's id; an id
     * with no case does nothing. Every ShowAuth call passes the activity, a numeric string code,
     * the current userId (empty when logged out) and six empty strings.
     */
    @OnClick({2131821703, 2131821702, 2131821701, 2131821700, 2131821699, 2131821704, 2131821707, 2131821708,
            2131821709, 2131821719, 2131821456, 2131821710, 2131821711, 2131821712, 2131821713, 2131821714, 2131821715,
            2131821716, 2131821717, 2131821718})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //个人信息
            case R.id.myHead:
                // myHead, myName and mySwitch all open the same information screen.
                MyInformationActivity.newIntent(getContext());
                break;
            case R.id.myName:
                MyInformationActivity.newIntent(getContext());
                break;
            case R.id.mySwitch:
                MyInformationActivity.newIntent(getContext());
                break;
            case R.id.again:
                SwitchAgentActivity.newIntent(getActivity());

                break;
            case R.id.myInformationLogin:
                // Code 16 comes from the logged-out header and code 8 from the logged-in header
                // row; both go through ShowAuth like the list rows below.
                ShowAuth.showAuth(getActivity(),"16",userId, "", "","","","","");
                break;
            case R.id.myInformationBack:
                ShowAuth.showAuth(getActivity(),"8",userId, "", "","","","","");
                break;
            case R.id.myOrder:
                //17 订单
                ShowAuth.showAuth(getActivity(),"17",userId, "", "","","","","");
                break;
            case R.id.capitalDetails:
                //18收支详情
                ShowAuth.showAuth(getActivity(),"18",userId, "", "","","","","");
                break;
            case R.id.MyShoppingCart:
                //购物车
                ShowAuth.showAuth(getActivity(),"1",userId, "", "","","","","");
                break;
            case R.id.MyReturnGoods:
                //退货
                ShowAuth.showAuth(getActivity(),"2",userId, "", "","","","","");
                break;
            case R.id.MyAddress:
                //地址
                ShowAuth.showAuth(getActivity(),"20",userId, "", "","","","","");
                break;
            case R.id.MyCollection:
                //  收藏
                ShowAuth.showAuth(getActivity(),"3",userId, "", "","","","","");
                break;
            case R.id.MyEvaluation:
                //评价
                ShowAuth.showAuth(getActivity(),"4",userId, "", "","","","","");
                break;
            case R.id.mybargain:
                // 议价
                ShowAuth.showAuth(getActivity(),"5",userId, "", "","","","","");
                break;
            case R.id.myMaterial:
                //物料
                ShowAuth.showAuth(getActivity(),"6",userId, "", "","","","","");
                break;
            case R.id.MyCustomer:
                //客服
                ShowAuth.showAuth(getActivity(),"19",userId, "", "","","","","");
                break;
            case R.id.myFeedback:
                //反馈
                ShowAuth.showAuth(getActivity(),"7",userId, "", "","","","","");

                break;
            case R.id.setUp:
                //设置
                SetUpActivity.newIntent(getActivity());
                break;
            case R.id.aboutUs:
                AboutUsActivity.newIntent(getActivity());
                break;
        }
    }
    @Override
    public void getMyInfo_success(MyInfoBean ls_bean) {
        // After onDestroyView the bound views are null, so only userType is kept and no view is
        // touched. This stops a late network reply from throwing.
        if (getView() == null) {
            userType = ls_bean.getUserType();
            return;
        }
        // A null name or image leaves the current text or picture in place.
        if (ls_bean.getNickName() != null) {
            myName.setText(ls_bean.getNickName());
        }
        if (ls_bean.getHeadImage() != null) {
            // Glide.with(this) ties the load to this fragment's lifecycle. DiskCacheStrategy.ALL
            // keeps both the downloaded source and the resized result on disk, so later resumes
            // can show the avatar without fetching it again.
            Glide.with(this) .load(ls_bean.getHeadImage()) .diskCacheStrategy(DiskCacheStrategy.ALL) .into(myHead);
        }
        userType= ls_bean.getUserType();
    }

    @Override
    public void getMyInfo_fail(int errorcode, String message) {
        // A detached fragment has no activity to show the message in, so the error is dropped.
        if (getActivity() == null) {
            return;
        }
        T.show(getActivity(), message);

    }

    @Override
    public void user_token(int errorcode, String message) {

    }

    @Override
    public void getGetAgent_success(String ls_bean) {
        if (ls_bean != null) {
            agent = ls_bean;
        }
    }

    @Override
    public void getGetAgent_fail(int errorcode, String message) {
    }

    @Override
    public void getGetJoin_success(String ls_bean) {
        if (ls_bean != null) {
            join = ls_bean;
        }
    }

    @Override
    public void getGetJoin_fail(int errorcode, String message) {
        if (getActivity() == null) {
            return;
        }
        T.show(getActivity(), message);
    }
}
