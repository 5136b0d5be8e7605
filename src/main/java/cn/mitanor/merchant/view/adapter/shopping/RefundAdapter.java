/*
 * Lists refund entries from mDatas, showing each entry's "couponCode" when it is present and
 * non-empty. Under each entry it fills a nested ItemRefundAdapter list with three identical
 * label/value rows built inside onBindViewHolder, not taken from mDatas.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mitanor.merchant.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  退款适配器
 */
public class RefundAdapter extends RecyclerView.Adapter<RefundAdapter.Myholder>{
    private FragmentActivity mContext;
    /**
     * mItemDatas and adapter are replaced on every bind and only hold the rows bound last.
     */
    private List<Map<String, Object>> mDatas, mItemDatas;
    private ItemRefundAdapter adapter;
    //自定义点击监听接口
    public interface Click {
        void onClick(View view, int position);
    }
    private Click mClick;

    public RefundAdapter(FragmentActivity mContext, List<Map<String, Object>> mDatas, Click refund1) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mClick = refund1;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_refund, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {
        // When the code is missing or empty the TextView is left untouched, so a recycled holder
        // keeps the text it showed before.
        if (mDatas.get(position).get("couponCode")!=null&&mDatas.get(position).get("couponCode").toString().length()!=0){
            holder.couponCode.setText(mDatas.get(position).get("couponCode").toString());  //编号
        }

        mItemDatas = new ArrayList<>();
        // Builds three rows on every bind, whatever the position or the entry's data.
        for (int i = 0; i < 3; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("refundName", "核销码");
            map.put("refundContext", "45676543275645332");
            mItemDatas.add(map);
        }

        adapter = new ItemRefundAdapter(mContext, mItemDatas, new ItemRefundAdapter.Click() {
            @Override
            public void onClick(View view, int position) {
            }

            @Override
            public void onClick1(View view, int position) {
            }
        });
        // A new layout manager and a new nested adapter are set on each bind.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        holder.recyclerView.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mDatas != null ? mDatas.size() : 0;
    }

    static class Myholder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        private TextView couponCode;//编号
        private ImageView checke;
        /**
         * These ids must exist in item_refund; the lookup happens once per holder.
         */
        public Myholder(View itemView) {
            super(itemView);
            couponCode=itemView.findViewById(R.id.couponCode);
            checke=itemView.findViewById(R.id.checke);
            recyclerView=itemView.findViewById(R.id.recycler);
        }
    }
}
