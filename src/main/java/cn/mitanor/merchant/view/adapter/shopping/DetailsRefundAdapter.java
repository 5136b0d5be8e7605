/*
 * Shows a list of refund steps. Each row has a marker image, a state line, a description and a
 * time, read from the keys "refundState", "refundContext" and "refundTiem". The marker image and
 * the state text color depend on the row's position, not on its data. Text fields are written only
 * when their map value is non-null and non-empty.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mitanor.merchant.R;

import java.util.List;
import java.util.Map;

public class DetailsRefundAdapter extends RecyclerView.Adapter<DetailsRefundAdapter.Myholder> {
    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    private DetailsRefundAdapter.Click mClick;

    public DetailsRefundAdapter(FragmentActivity mContext, List<Map<String, Object>> mDatas, DetailsRefundAdapter.Click mClick) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mClick = mClick;
    }

    @Override
    public DetailsRefundAdapter.Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_details_refund, parent, false);
        DetailsRefundAdapter.Myholder myholder = new DetailsRefundAdapter.Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(DetailsRefundAdapter.Myholder holder, int position) {
        // Positions 0 and 1 each have their own style, and every position from 2 onward shares the
        // third. For example, a five-row list gets styles 1, 2, 3, 3, 3.
        if (position == 0) {
            holder.redRefund.setImageResource(R.mipmap.sstk_quan1);
            // The color is resolved through the activity's resources on each bind. The state text
            // then shows in the same color as its marker.
            holder.refundState.setTextColor(mContext.getResources().getColor(R.color.colot_ff7877));
        } else if (position == 1) {
            holder.redRefund.setImageResource(R.mipmap.sstk_quan2);
            holder.refundState.setTextColor(mContext.getResources().getColor(R.color.color_f1f46c));
        } else {
            holder.redRefund.setImageResource(R.mipmap.sstk_quan3);
            holder.refundState.setTextColor(mContext.getResources().getColor(R.color.color1abcdo));
        }

        // A null or empty state leaves the text view unchanged, so a recycled row keeps its
        // earlier state text.
        if (mDatas.get(position).get("refundState") != null && mDatas.get(position).get("refundState").toString().length() != 0) {
            holder.refundState.setText(mDatas.get(position).get("refundState").toString());
        }

        if (mDatas.get(position).get("refundContext") != null && mDatas.get(position).get("refundContext").toString().length() != 0) {
            holder.refundContext.setText(mDatas.get(position).get("refundContext").toString());
        }

        // The key is spelled "refundTiem", and the map must use exactly that spelling for the time
        // to appear.
        if (mDatas.get(position).get("refundTiem") != null && mDatas.get(position).get("refundTiem").toString().length() != 0) {
            holder.refundTiem.setText(mDatas.get(position).get("refundTiem").toString());
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Caches the marker image and the three text views of one inflated row.
     */
    static class Myholder extends RecyclerView.ViewHolder {
        private ImageView redRefund;
        private TextView refundState;
        private TextView refundContext;
        private TextView refundTiem;

        public Myholder(View itemView) {
            super(itemView);
            redRefund = (ImageView) itemView.findViewById(R.id.redRefund);
            refundState = (TextView) itemView.findViewById(R.id.refundState);
            refundContext = (TextView) itemView.findViewById(R.id.refundContext);
            refundTiem = (TextView) itemView.findViewById(R.id.refundTiem);

        }
    }

    public interface Click {
        void onClick(View view, int position);
    }


}
