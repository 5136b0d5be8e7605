/*
 * Base fragment that inflates a layout chosen by the subclass and runs setup through fixed hooks,
 * plus helpers for a message dialog, a toast from a string resource and starting an activity.
 * onCreateView calls getLayoutId, then initview with the new view, then initdata, then
 * setListener, so subclasses can rely on views being bound before data loads and listeners attach.
 */
package com.my.fakerti.base.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.my.fakerti.util.ToastUtility;
import com.my.fakerti.widget.view.dialog.MessageDialog;

public abstract class BaseFragment extends Fragment {

    //更具xml布局 开始构造属性（ 初始化 view） 获取数据 事件监听
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with attachToRoot false leaves attaching to the fragment manager; the params
        // are then replaced with full-size LinearLayout params.
        final View view = LayoutInflater.from(getContext()).inflate(getLayoutId(), container, false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        initview(view);
        initdata();
        setListener();
        return view;
    }

    /**
     * Empty by default; override it to attach listeners, which runs after initdata.
     */
    public void setListener(){

    }

    /**
     * 布局的id
     */
    public abstract int getLayoutId();

    /**
     * 加载视图
     */
    public abstract void initview(@NonNull View view);

    /**
     * 加载数据
     */
    public abstract void initdata();

    public final void showDialog(@NonNull String main_message, @Nullable String deputy_message, @NonNull boolean isCancelable, @NonNull MessageDialog.OnDialogClick onDialogClick) {
        final MessageDialog dialog = new MessageDialog(getContext(), isCancelable);
        dialog.setMain_message(main_message);
        // A null or empty secondary message hides that line instead of showing blank text.
        if (TextUtils.isEmpty(deputy_message)) {
            dialog.gonet_deputy_message();
        } else {
            dialog.setDeputy_message(deputy_message);
        }
        dialog.setOnclick(onDialogClick);
        dialog.show();

    }

    /**
     * toast
     */
    public void showMIDDLE(int intstring) {
        String ss = getContext().getString(intstring);
        ToastUtility.showToast(ss);
    }
    /**
     * 跳转
     */
    public void goActivity(Class clz) {
        Intent intent = new Intent(getContext(), clz);
        startActivity(intent);
    }

}
