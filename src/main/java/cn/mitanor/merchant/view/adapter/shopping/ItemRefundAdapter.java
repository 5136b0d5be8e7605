/*
 * Binds refund-reason rows from maps in mDatas, splitting each description into groups of three
 * characters, and remembers which rows are ticked so recycled rows show the right state.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists refund reasons, each with a checkbox. The checked state is kept here by position, and taps
 * are reported to the caller through onClick1.
 */
public class ItemRefundAdapter extends RecyclerView.Adapter<ItemRefundAdapter.Myholder> {

    private Click mClick;

    private FragmentActivity mContext;

    private List<Map<String, Object>> mDatas;  // 数据源

    private int checkedPosition = -1;

    private boolean onBind;
    /**
     * Ticked state by row position; a position with no entry counts as unticked, and
     * Boolean.TRUE.equals handles that null without unboxing it.
     */
    private Map<Integer,Boolean> map=new HashMap<>();
    public ItemRefundAdapter(FragmentActivity context,
                             List<Map<String, Object>> datas,
                             Click clicklistener){
        this.mContext = context;
        this.mDatas = datas;
        mClick = clicklistener;
    }

    static class Myholder extends RecyclerView.ViewHolder {

        private TextView refundName ;  //退单原因
        private TextView refundContext ;  //描述
        private CheckBox refundCheck ;
        private LinearLayout itemRefund;
        public Myholder(View itemView) {
            super(itemView);
            itemRefund = (LinearLayout) itemView.findViewById(R.id.itemRefund);
            refundName = (TextView) itemView.findViewById(R.id.refundName);
            refundContext = (TextView) itemView.findViewById(R.id.refundContext);
            refundCheck = (CheckBox) itemView.findViewById(R.id.refundCheck);
        }
    }

    @Override
    public ItemRefundAdapter.Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        //第一步
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_itemrefund, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {
        //第二步
        if (mDatas.get(position).get("refundName")!=null&&mDatas.get(position).get("refundName").toString().length()!=0){
            // A missing or empty name or description leaves the text view as it was.
            holder.refundName.setText(mDatas.get(position).get("refundName").toString());
        }
        if (mDatas.get(position).get("refundContext")!=null&&mDatas.get(position).get("refundContext").toString().length()!=0){
            // The regex inserts a space after every run of three characters except a run that ends
            // the text: "abcdefg" becomes "abc def g" and "abcdef" becomes "abc def".
            holder.refundContext.setText(mDatas.get(position).get("refundContext").toString().replaceAll(".{3}(?!$)", "$0 "));
        }
        holder.refundCheck.setChecked(Boolean.TRUE.equals(map.get(position)));
        holder.refundCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox toggles itself before click listeners run, so isChecked here is the
                // state after the tap. That state is stored first, then the caller gets the view
                // and the position captured at bind time.
                map.put(position, holder.refundCheck.isChecked());
                mClick.onClick1(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    public interface Click {
        void onClick1(View v, int i);
        void onClick(View v, int i);
    }

}
