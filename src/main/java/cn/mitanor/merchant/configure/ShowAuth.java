/*
 * Routes a request for an account page. With a non-empty user id, a string type code selects which
 * screen to open. With an empty id, a login prompt dialog is shown, and its button opens the login
 * screen. The routing method is static and uses only the context passed to it, independently of
 * the singleton and its stored context.
 */
package cn.mitanor.merchant.configure;

import android.content.Context;
import android.view.View;

import cn.mitanor.merchant.view.ForgetThePasswordActivity;
import cn.mitanor.merchant.view.LoginActivity;
import cn.mitanor.merchant.view.activity.main.CommerceInformationActivity;
import cn.mitanor.merchant.view.activity.main.CompositionMembersActivity;
import cn.mitanor.merchant.view.activity.main.JoinMembersActivity;
import cn.mitanor.merchant.view.activity.my.MyOrderActivity;
import cn.mitanor.merchant.view.activity.shopping.my.BalanceActivity;
import cn.mitanor.merchant.view.activity.shopping.my.ChangePhoneActivity;
import cn.mitanor.merchant.view.activity.shopping.my.MyBargainActivity;
import cn.mitanor.merchant.view.activity.shopping.my.MyCollectionActivity;
import cn.mitanor.merchant.view.activity.shopping.my.MyCustomerActivity;
import cn.mitanor.merchant.view.activity.shopping.my.MyEvaluationActivity;
import cn.mitanor.merchant.view.activity.shopping.my.MyFeedBackActivity;
import cn.mitanor.merchant.view.activity.shopping.my.MyInformationActivity;
import cn.mitanor.merchant.view.activity.shopping.my.MyMaterialActivity;
import cn.mitanor.merchant.view.activity.shopping.my.MyReturnGoodsActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.groupBuying.AddressManagementActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.groupBuying.shopp.ShoppingCartActivity;
import cn.mitanor.merchant.view.dialog.dg.shopping.IsLoginDialog;
import cn.mitanor.merchant.view.web.TextActivity;
import cn.mitanor.utils.AppUtils;

/**
 * 判断是否需要登录
 */
public class ShowAuth {


    /**
     * Shared by all instances and overwritten each time the constructor runs. Through getInstance
     * that happens once, so later calls with another context leave the first one in place.
     */
    static Context mContext;
    private static ShowAuth mInstance;
    /**
     * Holds the most recently created prompt. The click listener reads this field when clicked, so
     * it dismisses whichever dialog was created last.
     */
    private static IsLoginDialog loginDialog;

    /**
     * Public, so calling it directly replaces the static mContext even when a singleton already
     * exists.
     */
    public ShowAuth(Context context) {
        mContext = context;
    }

    /**
     * Creates the instance lazily. The null check is repeated inside the lock so that two threads
     * which both saw null create only one instance. The lock is the AppUtils class object, shared
     * with any other code that synchronizes on it.
     */
    public static ShowAuth getInstance(Context context) {
        if (mInstance == null) {
            synchronized (AppUtils.class) {
                if (mInstance == null) {
                    mInstance = new ShowAuth(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * Codes "1" to "20" are handled; "9" and any unlisted code open nothing. userId and type must
     * be non-null, since equals is called on them. Only codes 12 to 15 use the remaining
     * arguments; for example, code 15 passes cityId, typeId, model and title.
     */
    public static void showAuth(Context context, String type, String userId, String cityId, String statusAddress, String content, String typeId, String model, String title) {
        if (!userId.equals("")) {
            if (type.equals("1")) {//购物车
                ShoppingCartActivity.newIntent(context);
            } else if (type.equals("2")) {//退货
                MyReturnGoodsActivity.newIntent(context);
            } else if (type.equals("3")) {//收藏
                MyCollectionActivity.newIntent(context, "0");
            } else if (type.equals("4")) {//评价
                MyEvaluationActivity.newIntent(context);
            } else if (type.equals("5")) {//砍价
                MyBargainActivity.newIntent(context);
            } else if (type.equals("6")) {//素材
                MyMaterialActivity.newIntent(context);
            } else if (type.equals("7")) {//反馈
                MyFeedBackActivity.newIntent(context);
            } else if (type.equals("8")) {//信息
                MyInformationActivity.newIntent(context);
            } else if (type.equals("9")) {//联系客服
            } else if (type.equals("10")) {//修改密码
                ForgetThePasswordActivity.newIntent(context, "修改密码");
            } else if (type.equals("11")) {//修改手机号
                ChangePhoneActivity.newIntent(context);
            } else if (type.equals("12")) {//商会编辑
                // Codes 12 and 13 carry the same label, but 12 also passes statusAddress while 13
                // passes only cityId.
                CompositionMembersActivity.newIntent(context, cityId, statusAddress);
            } else if (type.equals("13")) {//商会编辑
                JoinMembersActivity.newIntent(context, cityId);
            } else if (type.equals("14")) {//商会简介
                TextActivity.newIntent(context, content, "商会简介");
            } else if (type.equals("15")) {
                CommerceInformationActivity.newIntent(context, cityId, typeId, model, title);
            } else if (type.equals("16")) {//登录
                // Reached only with a non-empty userId; a caller with an empty id gets the dialog
                // instead.
                LoginActivity.newIntent(context);
            }else if(type.equals("17")){//订单
                MyOrderActivity.newIntent(context);
            }else if(type.equals("18")){//余额
                BalanceActivity.newIntent(context);
            }else if(type.equals("19")) {
                MyCustomerActivity.newIntent(context);
            }else if(type.equals("20")) {
                AddressManagementActivity.newIntent(context);
            }

        } else {
            // A new dialog is built on every call with an empty id rather than being reused.
            loginDialog = new IsLoginDialog(context);
            loginDialog.setOnClickDialog(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginActivity.newIntent(context);
                    loginDialog.dismiss();
                }
            });
            loginDialog.show();
        }
    }

}
