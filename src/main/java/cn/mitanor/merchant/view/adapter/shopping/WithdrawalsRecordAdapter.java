/*
 * Shows a list of withdrawal records in a RecyclerView, one row per map in the supplied list.
 * onCreateViewHolder inflates the row layout, and Myholder looks up its four text views once.
 * onBindViewHolder then copies up to four string values from that row's map into those views,
 * putting a minus sign before the amount. The list is held by reference and read on every bind, so
 * the caller owns it and must notify the adapter after changing it.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.utils.AppUtils;

import java.util.List;
import java.util.Map;

public class WithdrawalsRecordAdapter extends RecyclerView.Adapter<WithdrawalsRecordAdapter.Myholder> {

    public interface Click {
        void onClick(View v, int position);
    }

    private Click mClick;


    private FragmentActivity mContext;
    private List<Map<String,Object>> mDatas;

    /**
     * The list is kept as passed, not copied. A null list yields zero rows through getItemCount.
     */
    public WithdrawalsRecordAdapter(FragmentActivity context, List<Map<String, Object>> mDatas, Click click) {
        this.mContext = context;
        this.mDatas=mDatas;
        this.mClick = click;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_withdrawals_record, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(Myholder holder, final int position) {
        // Each key is written only when its value is non-null and its string form is non-empty.
        // Otherwise the view keeps whatever text it already shows, which for a reused holder is
        // the text bound for an earlier row.
        if (mDatas.get(position).get("withdrawalsType")!=null) {
            if (mDatas.get(position).get("withdrawalsType").toString().length()!=0) {
                holder.withdrawalsType.setText(mDatas.get(position).get("withdrawalsType").toString());
            }
        }
        if (mDatas.get(position).get("expenditureType")!=null) {
            if (mDatas.get(position).get("expenditureType").toString().length()!=0) {
                holder.expenditureType.setText(mDatas.get(position).get("expenditureType").toString());
            }
        }
        if (mDatas.get(position).get("withdrawalsMoney")!=null) {
            if (mDatas.get(position).get("withdrawalsMoney").toString().length()!=0) {
                // The amount is shown as "-" followed by the result of AppUtils.toBigDecimal on
                // the value's string form.
                holder.withdrawalsMoney.setText("-"+ AppUtils.toBigDecimal(mDatas.get(position).get("withdrawalsMoney").toString()));
            }
        }
        if (mDatas.get(position).get("withdrawalsTiem")!=null) {
            if (mDatas.get(position).get("withdrawalsTiem").toString().length()!=0) {
                holder.withdrawalsTiem.setText(mDatas.get(position).get("withdrawalsTiem").toString());
            }
        }




    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView binds no rows instead of failing.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Holds the row's four text views so that each bind reuses them rather than searching the
     * layout again.
     */
    static class Myholder extends RecyclerView.ViewHolder {
        private TextView withdrawalsType;
        private TextView expenditureType;
        private TextView withdrawalsMoney;
        private TextView withdrawalsTiem;

        public Myholder(View itemView) {
            super(itemView);
            withdrawalsType=itemView.findViewById(R.id.withdrawalsType);
            expenditureType=itemView.findViewById(R.id.expenditureType);
            withdrawalsMoney=itemView.findViewById(R.id.withdrawalsMoney);
            withdrawalsTiem = itemView.findViewById(R.id.withdrawalsTiem);
        }
    }
}
