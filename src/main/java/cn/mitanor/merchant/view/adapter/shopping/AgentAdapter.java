/*
 * Shows a single-choice list in which each row has a name, an amount and a checkbox. The choice
 * lives in map and checkedPosition, which each checkbox's change listener updates. A user change
 * calls notifyDataSetChanged, so every row rebinds and is painted color_fe204c if chosen or
 * color_383838 if not. Taps on the checkbox or on re1 go to Click.onClick, and getCheckedPosition
 * lets the host read the current choice.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 代理品列表
 */
public class AgentAdapter extends RecyclerView.Adapter<AgentAdapter.Myholder> {

    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    private Click mClick;
    /**
     * True only while bind code calls setChecked, so the listener that call fires still updates
     * map but skips notifyDataSetChanged, which must not run in the middle of a bind.
     */
    private boolean onBind;    //控制多选框的判断符
    /**
     * Keys are the selected positions; checking a row clears the map first, so it holds at most
     * one entry.
     */
    private Map<Integer, Boolean> map = new HashMap<Integer, Boolean>();
    /**
     * -1 means nothing is selected; the next bind then selects position 0.
     */
    private int checkedPosition = -1;
    private double width;
    private double height;



    public AgentAdapter(FragmentActivity context, List<Map<String, Object>> mDatas, Click click) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.mClick = click;

    }

    public int getCheckedPosition() {
        return checkedPosition;
    }


    /**
     * 清空map
     */
    public void clearMap() {
        // checkedPosition is left as it is, so getCheckedPosition still returns the last choice
        // and, unless it is already -1, no position is reselected.
        map.clear();
        notifyDataSetChanged();
    }


    public interface Click {
        public void onClick(View v, int position);

    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_agent, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }


    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {
        // Runs on the first bind and again after the only check is removed. For example,
        // unchecking row 2 empties map and sets checkedPosition to -1, and the rebind that follows
        // puts position 0 back as the choice.
        if (checkedPosition == -1) {
            checkedPosition = 0;
            map.put(0, true);
            holder.item_grida_bt.setChecked(true);
        }

        holder.item_grida_bt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking row 3 turns map into {3=true} and checkedPosition into 3; unchecking
                // the selected row empties map and resets checkedPosition to -1.
                if (isChecked) {
                    map.clear();
                    map.put(position, true);
                    checkedPosition = position;
                } else {
                    map.remove(position);
                    if (map.size() == 0) {
                        checkedPosition = -1;
                    }
                }
                // A user toggle rebinds all rows, so the previous choice unchecks itself.
                if (!onBind) {
                    notifyDataSetChanged();
                }
            }
        });
        onBind = true;
        // The selected row gets color_fe204c on twoMoney and aa, and every other row gets
        // color_383838; both branches send checkbox clicks to onClick.
        if (map != null && map.containsKey(position)) {
            holder.item_grida_bt.setChecked(true);
            holder.twoMoney.setTextColor(mContext.getResources().getColor(R.color.color_fe204c));
            holder.aa.setTextColor(mContext.getResources().getColor(R.color.color_fe204c));
            holder.item_grida_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClick.onClick(v, position);

                }
            });
        } else {
            holder.item_grida_bt.setChecked(false);
            holder.twoMoney.setTextColor(mContext.getResources().getColor(R.color.color_383838));
            holder.aa.setTextColor(mContext.getResources().getColor(R.color.color_383838));
            holder.item_grida_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClick.onClick(v, position);

                }
            });
        }
        onBind = false;
        // Tapping re1 only reports the position to the host; it does not change the selection.
        holder.re1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClick.onClick(v, position);

            }
        });


        // Amount and name are written only when present.
        if (mDatas.get(position).get("money") != null && !mDatas.get(position).get("money").toString().equals("")) {
            holder.twoMoney.setText(mDatas.get(position).get("money").toString());
        }
        if (mDatas.get(position).get("name") != null && !mDatas.get(position).get("name").toString().equals("")) {
            holder.levelTwo.setText(mDatas.get(position).get("name").toString());
        }

    }


    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }


    static class Myholder extends RecyclerView.ViewHolder {

        TextView levelTwo;
        TextView twoMoney;
        TextView aa;
        RelativeLayout re1;
        CheckBox item_grida_bt;


        public Myholder(View itemView) {
            super(itemView);
            levelTwo = (TextView) itemView.findViewById(R.id.levelTwo);
            twoMoney = (TextView) itemView.findViewById(R.id.twoMoney);
            aa = (TextView) itemView.findViewById(R.id.aa);


            re1 = (RelativeLayout) itemView.findViewById(R.id.re1);
            item_grida_bt = (CheckBox) itemView.findViewById(R.id.item_grida_bt);
        }

    }

}
