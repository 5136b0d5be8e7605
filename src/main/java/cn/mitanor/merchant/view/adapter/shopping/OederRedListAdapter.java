/*
 * Shows one red-packet row per map in a RecyclerView. onCreateViewHolder inflates item_oeder_red,
 * and Myholder looks up its views once. onBindViewHolder then fills those views from the map at
 * that position. Each row's "immediate" button is styled from the map's status. Taps on it go to
 * the Click callback given to the constructor, together with the row position, so the caller
 * decides what using a red packet does.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;

import java.util.List;
import java.util.Map;

/**
 * 订单红包列表
 */
public class OederRedListAdapter extends RecyclerView.Adapter<OederRedListAdapter.Myholder> {
    //上下文
    private FragmentActivity mContext;

    //数据
    private List<Map<String, Object>> mDatas;


    /**
     * The list and the callback are stored by reference, not copied, so later changes to the
     * caller's list appear only after the usual notify calls. mClick must be non-null before any
     * row's button is tapped.
     */
    public OederRedListAdapter(FragmentActivity mContext, List<Map<String, Object>> mDatas,Click mClick) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mClick = mClick;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        Myholder myholder;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_oeder_red, parent, false);
        myholder = new Myholder(view);
        return myholder;
    }


    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {
        // Holders are recycled, so all four texts are blanked first. Without this, a row whose map
        // lacks a key, or holds an empty value, would keep the text of whatever row last used this
        // holder.
        holder.money.setText("");
        holder.exclusiveRed.setText("");
        holder.conditionRed.setText("");
        holder.orderTiem.setText("");
        if (mDatas.get(position).get("money")!=null){
            if (mDatas.get(position).get("money").toString().length()!=0){
                holder.money.setText(mDatas.get(position).get("money").toString());
            }
        }
        if (mDatas.get(position).get("exclusiveRed")!=null){
            if (mDatas.get(position).get("exclusiveRed").toString().length()!=0){
                holder.exclusiveRed.setText(mDatas.get(position).get("exclusiveRed").toString());
            }
        }
        if (mDatas.get(position).get("conditionRed")!=null){
            if (mDatas.get(position).get("conditionRed").toString().length()!=0){
                // The threshold is wrapped in a minimum-spend phrase, for example a conditionRed
                // of 50 shows as 满50元可用.
                holder.conditionRed.setText("满"+mDatas.get(position).get("conditionRed").toString()+"元可用");
            }
        }
        if (mDatas.get(position).get("orderTiem")!=null){
            if (mDatas.get(position).get("orderTiem").toString().length()!=0){
                holder.orderTiem.setText(mDatas.get(position).get("orderTiem").toString());
            }
        }
        // Only a status whose string form is exactly "0" gets the active background, label and
        // white text. Any other value, such as "1", or "0.0" if the map holds a Double, gets the
        // gray disabled style. Status is read without a null check, so every map is expected to
        // carry it.
        if (mDatas.get(position).get("status").toString().equals("0")){
            holder.immediate.setBackgroundResource(R.drawable.cash_back1);
            holder.immediate.setText("立即使用");
            holder.immediate.setTextColor(mContext.getResources().getColor(R.color.color_fff));
        }else {
            holder.immediate.setBackgroundResource(R.drawable.gray_back1);
            holder.immediate.setText("不可使用");
            holder.immediate.setTextColor(mContext.getResources().getColor(R.color.color_383838));
        }
        //立即使用
        holder.immediate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is attached whatever the status, so disabled rows still report
                // taps, and the callback has to check status itself. The position is the one
                // captured when the row was bound.
                mClick.onClick(v, position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Caches the row's child views once per inflated layout, so binding does not repeat
     * findViewById lookups.
     */
    static class Myholder extends RecyclerView.ViewHolder {
        //布局
        private RelativeLayout re;
        private TextView money;
        private TextView exclusiveRed;
        private TextView conditionRed;
        private TextView orderTiem;
        private TextView immediate;

        public Myholder(View itemView) {
            super(itemView);
            re = (RelativeLayout) itemView.findViewById(R.id.re);
            money = (TextView) itemView.findViewById(R.id.money);
            exclusiveRed = (TextView) itemView.findViewById(R.id.exclusiveRed);
            conditionRed = (TextView) itemView.findViewById(R.id.conditionRed);
            orderTiem = (TextView) itemView.findViewById(R.id.orderTiem);
            immediate = (TextView) itemView.findViewById(R.id.immediate);
        }
    }
    /**
     * Receives the button taps; it is set only by the constructor.
     */
    private Click mClick;

    /**
     * pos is the adapter position the row had when it was bound.
     */
    public interface Click {
        void onClick(View v, int pos);
    }

}
