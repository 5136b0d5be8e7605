/*
 * Lists coupon codes on the purchase-success screen, showing each one as "编码: " followed by the
 * code split into groups of three. A tap on a code goes to the Click callback with that row's
 * position. The constructor takes a PurchaseSuccessActivity, so the adapter can only be built from
 * that screen.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.view.activity.shopping.shopping.confirm.PurchaseSuccessActivity;

import java.util.List;
import java.util.Map;

public class CouponCodeAdapter extends RecyclerView.Adapter<CouponCodeAdapter.Myholder> {

    private PurchaseSuccessActivity mContext;
    private List<Map<String, Object>> mDatas;
    private CouponCodeAdapter.Click mClick;

    public CouponCodeAdapter(PurchaseSuccessActivity mContext, List<Map<String, Object>> mDatas, Click mClick) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mClick = mClick;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_code, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {

        if (mDatas.get(position).get("code") == null || mDatas.get(position).get("code").toString().length() == 0) {
        } else {
            // The pattern matches three characters that are not at the end and appends a space, so
            // "12345678" becomes "123 456 78" and "123456" becomes "123 456" with no trailing
            // space. A missing or empty code leaves the recycled holder's previous text.
            holder.code.setText("编码: " + mDatas.get(position).get("code").toString().replaceAll(".{3}(?!$)", "$0 "));
        }

        holder.code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClick.onClick(view,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return mDatas != null ? mDatas.size() : 0;
    }

    static class Myholder extends RecyclerView.ViewHolder {

        private TextView code;

        public Myholder(View itemView) {
            super(itemView);

            code = itemView.findViewById(R.id.code);
        }
    }

    public interface Click {
        void onClick(View view, int position);
    }
}
