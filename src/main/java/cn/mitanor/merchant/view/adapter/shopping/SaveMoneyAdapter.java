/*
 * Shows one row per product map, with the product name in a title and a nested RecyclerView of
 * fees below it. For each bound row, onBindViewHolder reads "agentFee" and then "superFee" and
 * wraps each in a {"fee": value} map. It then gives that two-item list to a new SaveListAdapter
 * under a vertical LinearLayoutManager.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mitanor.merchant.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaveMoneyAdapter extends RecyclerView.Adapter<SaveMoneyAdapter.Myholder> {
    private FragmentActivity mContext;
    private SaveMoneyAdapter.Click mClick;
    private List<Map<String, Object>> mDatas;
    /**
     * These two fields are overwritten on every bind, so they only ever refer to the list and
     * nested adapter of the row bound most recently.
     */
    private List<Map<String, Object>> mDataLists;
    private SaveListAdapter adapter;

    public SaveMoneyAdapter(FragmentActivity activity, List<Map<String, Object>> mDatas, Click click) {
        mContext = activity;
        this.mDatas = mDatas;
        mClick = click;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_save_money, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {
        //产品名称
        if (mDatas.get(position).get("proName") != null && mDatas.get(position).get("proName").toString().length() != 0)
            holder.textTitle.setText(mDatas.get(position).get("proName").toString());
        else
            holder.textTitle.setText("");

        // The order is fixed, with the agent fee first and the super fee second. For agentFee
        // "1.2" and superFee "0.8", the nested list shows "· 1.2" above "· 0.8".
        List<String> list = new ArrayList<>();
        list.add(mDatas.get(position).get("agentFee").toString());
        list.add(mDatas.get(position).get("superFee").toString());
        mDataLists = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("fee", list.get(i));
            mDataLists.add(map);
        }
        // A fresh nested adapter is built on every bind, so a recycled row never shows the fees of
        // the product it held before.
        adapter = new SaveListAdapter(mContext, mDataLists);
        adapter.notifyDataSetChanged();
        // The layout manager is also replaced on each bind, together with the adapter, for
        // whichever row the holder now holds.
        holder.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        holder.recycler.setAdapter(adapter);

    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }


    static class Myholder extends RecyclerView.ViewHolder {

        private final TextView textTitle;
        private final RecyclerView recycler;

        public Myholder(View itemView) {
            super(itemView);
            textTitle = (TextView) itemView.findViewById(R.id.textTitle);
            recycler = (RecyclerView) itemView.findViewById(R.id.recycler);
        }
    }

    public interface Click {
        void onClick(View view, int position);
    }
}
