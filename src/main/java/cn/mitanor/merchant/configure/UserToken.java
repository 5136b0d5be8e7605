package cn.mitanor.merchant.configure;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.mitanor.merchant.view.LoginActivity;
import cn.mitanor.merchant.view.fragment.FragmentMain;
import cn.mitanor.utils.T;

import com.my.fakerti.net.HttpHelper;

/**
 * 登录失效：清空登录信息（同设置页的退出登录）并打开登录页。
 */
public class UserToken {

    /**
     * May be called from the HTTP thread (code 401 is not posted to the main thread), so the work
     * is posted to the main looper.
     */
    public static void getUserToken(final Context context, int code, final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Only userId is emptied; the phone stays, as on logout.
                SharedPreferences userInfo = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = userInfo.edit();
                editor.putString("phone", FragmentMain.phone);
                editor.putString("userId", "");
                UserId.userIdFeng = "";
                HttpHelper.userId = "";
                FragmentMain.userId = "";
                editor.commit();
                if (!TextUtils.isEmpty(message)) {
                    T.show(context, message);
                }
                LoginActivity.newIntent(context);
            }
        });
    }
}
