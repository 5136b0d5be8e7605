/*
 * Shows coupon-style store info rows from item_store_info and reports taps on a row's usage-rule
 * area through Click. Binding sets no text or images, so every row shows the layout's own content.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;

import java.util.List;
import java.util.Map;

/**
 * mDatas is stored but not read by any method here.
 */
public class StoreInfoAdapter extends RecyclerView.Adapter<StoreInfoAdapter.Myholder> {

    private FragmentActivity mContext;
    private List<Map<String,Object>> mDatas;
    private Click mClick;

    public StoreInfoAdapter(FragmentActivity Context, List<Map<String,Object>> mDatas, Click Click) {
        this.mContext = Context;
        this.mDatas = mDatas;
        this.mClick = Click;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_store_info, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {
       holder.usageRuleRe.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // The position passed is the one captured when this holder was bound.
               mClick.onClick1(view,position);
           }
       });
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at two whatever mDatas holds, so mDatas may be null or of any
        // size.
        return 2;
    }

    /**
     * Views are looked up once per inflated row; only usageRuleRe is used while binding.
     */
    static class Myholder extends RecyclerView.ViewHolder {
        private CheckBox check1;
        private CheckBox check;
        private TextView couponMoney;//金额
        private TextView couponLow;//只能在哪家店内使用
        private TextView deadline;//使用期限
        private TextView leave_num;//剩余张
        private TextView usageRuleText;//使用规则
        private RelativeLayout usageRuleRe;
        private TextView useDetails;
        private RelativeLayout setBackground;

        private TextView text1;
        private ImageView image;
        private TextView text2;
        private TextView text3;
        private TextView text4;

        public Myholder(View itemView) {
            super(itemView);
            check1 = itemView.findViewById(R.id.check1);
            check = itemView.findViewById(R.id.check);
            couponMoney = itemView.findViewById(R.id.couponMoney);
            couponLow = itemView.findViewById(R.id.couponLow);
            deadline = itemView.findViewById(R.id.deadline);
            leave_num = itemView.findViewById(R.id.leave_num);
            usageRuleRe = itemView.findViewById(R.id.usageRuleRe);
            useDetails = itemView.findViewById(R.id.useDetails);
            setBackground = itemView.findViewById(R.id.setBackground);
        }
    }
    /**
     * Of the two callbacks, only onClick1 is invoked here, with the tapped view and row position.
     */
    public interface Click{
        void onClick(View view, int pos);
        void onClick1(View view, int pos);
    }
}
