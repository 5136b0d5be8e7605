/*
 * Lists coupon entries, each with a text and a status badge, from maps with the keys "couponText"
 * and "isUse". Rows inflate item_details_coupon. Binding sets the text when it is present and
 * picks the badge background and label from the isUse code. The Click callback is kept, but the
 * bind code shown attaches no listener.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mitanor.merchant.R;

import java.util.List;
import java.util.Map;

public class DetailsCouponAdapter extends RecyclerView.Adapter<DetailsCouponAdapter.Myholder> {
    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    private DetailsCouponAdapter.Click mClick;

    public DetailsCouponAdapter(FragmentActivity mContext, List<Map<String, Object>> mDatas, DetailsCouponAdapter.Click mClick) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mClick = mClick;
    }

    @Override
    public DetailsCouponAdapter.Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_details_coupon, parent, false);
        DetailsCouponAdapter.Myholder myholder = new DetailsCouponAdapter.Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(DetailsCouponAdapter.Myholder holder, int position) {
        // An empty or missing text leaves the view as it was, so only the badge is reset for such
        // rows.
        if (mDatas.get(position).get("couponText") != null && mDatas.get(position).get("couponText").toString().length() != 0) {
            holder.couponText.setText(mDatas.get(position).get("couponText").toString());
        }

        // "2" and "3" share the used background and differ only in label. Any other non-empty
        // value is shown as usable. A null or empty isUse clears the badge.
        if (mDatas.get(position).get("isUse") != null && mDatas.get(position).get("isUse").toString().length() != 0) {
            // The raw map value is compared with Object.equals, so only a String "2" matches here.
            // A numeric 2 would fall through to the usable branch.
            if (mDatas.get(position).get("isUse").equals("2")) {
                holder.isUse.setBackgroundResource(R.mipmap.ddxq_yishiyong);
                holder.isUse.setText("已使用");
            } else if (mDatas.get(position).get("isUse").equals("3")) {
                holder.isUse.setBackgroundResource(R.mipmap.ddxq_yishiyong);
                holder.isUse.setText("已退款");
            } else {
                holder.isUse.setBackgroundResource(R.mipmap.ddxq_kyshiyong);
                holder.isUse.setText("可使用");
            }
        } else {
            // Resource id 0 removes the background, so a reused badge shows neither state.
            holder.isUse.setBackgroundResource(0);
            holder.isUse.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null list means an empty list on screen.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Holds the two text views found once per inflated row.
     */
    static class Myholder extends RecyclerView.ViewHolder {
        private TextView couponText;
        private TextView isUse;

        public Myholder(View itemView) {
            super(itemView);
            couponText = (TextView) itemView.findViewById(R.id.couponText);
            isUse = (TextView) itemView.findViewById(R.id.isUse);

        }
    }

    public interface Click {
        void onClick(View view, int position);
    }

}
