/*
 * Renders a list of maps as single text labels, one row per map, inflated from item_coupon_lable.
 * Each label gets one of six background images in rotation by position and shows the map's
 * "trademark" value when it has one. The Click callback is stored at construction, but the bind
 * code shown attaches no listener.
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

public class CouponLableAdapter extends RecyclerView.Adapter<CouponLableAdapter.Myholder> {
    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    private CouponLableAdapter.Click mClick;

    public CouponLableAdapter(FragmentActivity mContext, List<Map<String, Object>> mDatas, CouponLableAdapter.Click mClick) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mClick = mClick;
    }

    @Override
    public CouponLableAdapter.Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_coupon_lable, parent, false);
        CouponLableAdapter.Myholder myholder = new CouponLableAdapter.Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(CouponLableAdapter.Myholder holder, int position) {
        // The background cycles through the six images by position modulo six. For example,
        // position 7 gives 7 % 6 = 1, which is the second image.
        int[] ll = {R.mipmap.ddqr_1, R.mipmap.ddqr_2, R.mipmap.ddqr_3, R.mipmap.ddqr_4, R.mipmap.ddqr_5, R.mipmap.ddqr_6};
        if (ll.length > 0) {
            int ss = position % ll.length;
            holder.trademark.setBackgroundResource(ll[ss]);
        }

        // A null or empty value leaves the text untouched, so a reused holder still shows the
        // label it was last given.
        if (mDatas.get(position).get("trademark") != null && mDatas.get(position).get("trademark").toString().length() != 0) {
            holder.trademark.setText(mDatas.get(position).get("trademark").toString());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can exist before any data is supplied.
        return mDatas != null ? mDatas.size() : 0;
    }

    static class Myholder extends RecyclerView.ViewHolder {
        private TextView trademark;

        public Myholder(View itemView) {
            super(itemView);
            trademark = (TextView) itemView.findViewById(R.id.trademark);

        }
    }

    public interface Click {
        void onClick(View view, int position);
    }
}
