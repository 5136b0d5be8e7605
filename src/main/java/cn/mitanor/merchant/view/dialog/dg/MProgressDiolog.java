/*
 * Shows a progress dialog built on BaseDialog. initview inflates the layout, starts an endless
 * up-and-down animation on the image and sizes the window from the screen. setProgressImage and
 * setText then change the image and the message, and they rely on initview having already found
 * those views.
 */
package cn.mitanor.merchant.view.dialog.dg;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mitanor.merchant.R;

import com.my.fakerti.compatible.C_Resources;
import com.my.fakerti.util.CustomUtility;
import com.my.fakerti.widget.view.dialog.base.BaseDialog;

public class MProgressDiolog extends BaseDialog {

    private ImageView pro_im;
    private TextView main_message;

    public MProgressDiolog(@NonNull Context context, boolean iscan) {
        super(context, iscan);
    }

    @Override
    public void initview(Context context) {
        View view = inflate(R.layout.dg_mprogress);

        main_message = view.findViewById(R.id.main_message);
        pro_im = view.findViewById(R.id.pro_im);
        // Moves the image from its place up by 50 pixels. With reverse repeat it goes up and down,
        // 500 ms each way and easing at both ends, with no end count.
        TranslateAnimation alphaAnimation2 =new TranslateAnimation(0,0,0,-50);
        alphaAnimation2.setDuration(500);
        //设置动画持续时间
        alphaAnimation2.setRepeatCount(Animation.INFINITE);
        //设置重复次数
        alphaAnimation2.setRepeatMode(Animation.REVERSE);
        //设置反方向执行
        alphaAnimation2.setInterpolator(new AccelerateDecelerateInterpolator());
        pro_im.setAnimation(alphaAnimation2);
        alphaAnimation2.start();
        setContentView(view);
        Window dialog_window = getWindow();
        WindowManager.LayoutParams lp = dialog_window.getAttributes();
        // The window is 2/3 of the screen width and 1/4 of the screen height, which is 720 by 480
        // on a 1080 by 1920 screen.
        lp.width = CustomUtility.getWindowWidth(context)*2/3;
        lp.height = CustomUtility.getWindowHeight(context)/4;
        dialog_window.setAttributes(lp);
    }


    public void setProgressImage(@DrawableRes int source){
        // The drawable is loaded through C_Resources using the dialog's own context.
        pro_im.setImageDrawable(C_Resources.getDrawable(getContext(),source));
    }

    public void setText(String text){

        main_message.setText(text);
    }

}
