/*
 * Holds a centred search dialog whose views are declared as @BindView fields, which
 * SeachDialog_ViewBinding fills from a root view. The constructor sets the theme, the transparent
 * background, the layout and the cancel behaviour, and it starts an empty province list. Every
 * call to dismiss() also fires the optional OnDismiss callback.
 */
package cn.mitanor.merchant.view.dialog.dg;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.SeachCityClubBean;
import cn.mitanor.merchant.presenter.sign.SeachCityClubPersenter;
import cn.mitanor.merchant.view.adapter.SeachCityAdapter;

import com.my.fakerti.util.CustomUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索Dialog
 */
public class SeachDialog extends Dialog {


    Context activity;

    OnDismiss onDismiss;

    public void setOnDismiss(OnDismiss onDismiss) {
        this.onDismiss = onDismiss;
    }
    /**
     * These fields have package access so that SeachDialog_ViewBinding, in the same package, can
     * assign and clear them. They stay null until a binding is made.
     */
    @BindView(R.id.returns)
    ImageView returns;
    @BindView(R.id.home_seach)
    EditText homeSeach;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.search_btn)
    Button searchBtn;
    @BindView(R.id.city_recyclerview)
    RecyclerView cityRecyclerview;
    @BindView(R.id.activity_seach)
    LinearLayout activitySeach;
    SeachCityClubPersenter seachCityClubPersenter;
    SeachCityAdapter seachCityAdapter;
    private List<SeachCityClubBean> provinceList;
    Intent intent;

    MyListener mMyListener;

    public SeachDialog(Context context, MyListener myListener) {
        super(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        this.activity = context;
        mMyListener = myListener;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.seach_dialog);
        this.setCanceledOnTouchOutside(true);
        setCancelable(true);
        int width = CustomUtility.getWindowWidth(context);
        int height = CustomUtility.getWindowWidth(context);
        llAllLayout = (LinearLayout) findViewById(R.id.llAllLayout);
        ViewGroup.LayoutParams params = llAllLayout.getLayoutParams();
        getWindow().setGravity(Gravity.CENTER);

        // The list starts out empty rather than null.
        provinceList=new ArrayList<>();
    }
    @Override
    public void dismiss() {
        // The base dismissal runs first and then the optional callback. A cancel by back press or
        // outside touch also reaches here, since both are enabled.
        super.dismiss();
        if (onDismiss != null) {
            onDismiss.onDismiss();
        }
    }

    LinearLayout llAllLayout;

    public interface OnDismiss {
        void onDismiss();
    }
    public interface MyListener {

        void onClick(View view, String totalint);

    }


}
