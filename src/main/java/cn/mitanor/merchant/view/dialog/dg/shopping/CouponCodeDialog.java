/*
 * Shows a centred list of coupon codes in a RecyclerView and reports the code of a tapped row to
 * the caller. The constructor builds the row data and hands it, with a click callback, to
 * CouponCodeAdapter. The dialog keeps the same list, so a tapped position maps back to its "code"
 * entry. The context must be a PurchaseSuccessActivity because it is cast for the adapter; any
 * other context makes construction throw ClassCastException.
 */
package cn.mitanor.merchant.view.dialog.dg.shopping;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.view.activity.shopping.shopping.confirm.PurchaseSuccessActivity;
import cn.mitanor.merchant.view.adapter.shopping.CouponCodeAdapter;

import com.my.fakerti.util.CustomUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 优惠码dialog
 */

public class CouponCodeDialog extends Dialog {

    private List<Map<String, Object>> mDatas;
    private RecyclerView recyclerView;
    private CouponCodeAdapter adapter;
    Context activity;
    LinearLayout llAllLayout;

    //关闭回调接口
    OnDismiss onDismiss;
    public void setOnDismiss(OnDismiss onDismiss) {
        this.onDismiss = onDismiss;
    }

    public CouponCodeDialog(final Context context,MyListener myListener) {
        super(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        activity = context;
        mMyListener = myListener;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        setContentView(R.layout.item_coupon_code);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        int width = CustomUtility.getWindowWidth(context);
        int height = CustomUtility.getWindowWidth(context);

        llAllLayout = (LinearLayout) findViewById(R.id.llAllLayout);
        android.view.ViewGroup.LayoutParams layoutParams = llAllLayout.getLayoutParams();

        getWindow().setGravity(Gravity.CENTER);
        layoutParams.width = width / 10 * 7;
        layoutParams.height = height * 4 / 5;

        //初始化数据
        mDatas = new ArrayList<>();
        // Ten rows are created, each a fresh map holding the same fixed "code" text, so every row
        // reports an identical string.
        for (int i = 0; i < 10; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("code", "编码:234567890876543");
            mDatas.add(map);
        }

        recyclerView = (RecyclerView) findViewById(R.id.code_recycler);
        // mDatas is shared with the adapter and postion indexes it. Position 3 reads
        // mDatas.get(3).get("code") and passes its toString to mMyListener, which must be
        // non-null.
        adapter = new CouponCodeAdapter((PurchaseSuccessActivity) activity, mDatas, new CouponCodeAdapter.Click() {
            @Override
            public void onClick(View view, int postion) {
                mMyListener.onClick(view, mDatas.get(postion).get("code").toString());
            }

        });
        // LinearLayoutManager built from a context defaults to a vertical list, and RecyclerView
        // needs a layout manager before it can show rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }



    @Override
    public void dismiss() {
        // The OnDismiss callback, if one is set, runs only after the window has closed.
        super.dismiss();
        if(onDismiss != null){
            onDismiss.onDismiss();
        }
    }

    /*** 关闭回调接口*/
    public interface OnDismiss {
        void onDismiss();
    }


    MyListener mMyListener;

    public interface MyListener {
        /**
         * 点击按钮触发的接口
         *
         * @param view
         */
        void onClick(View view, String s);
    }

}
