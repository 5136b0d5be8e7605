/*
 * Shows a category list where each row has a CheckBox. At most one row stays selected, and a
 * selected row gets a coloured label and a visible underline view. map holds the selected
 * position, and checkedPosition is -1 before any selection. The first bind selects position 0 by
 * default. The onBind flag is raised while check state is set during binding, so the change
 * listener only refreshes the list for changes that happen outside a bind. Clicks on a checkbox go
 * to the Click callback with the row's position.
 */
package cn.mitanor.merchant.view.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TypeFragmentAdapter extends RecyclerView.Adapter<TypeFragmentAdapter.Myholder> {
    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    private Click mClick;
    /**
     * -1 means nothing is selected. It is set back to -1 when the last checked row is unchecked,
     * and then the next bind selects position 0 again.
     */
    private int checkedPosition = -1;
    /**
     * Keys are adapter positions. A check clears the map before adding, so at most one entry is
     * left afterwards.
     */
    private Map<Integer, Boolean> map = new HashMap<>();
    /**
     * True only while onBindViewHolder sets the checkbox. RecyclerView throws if
     * notifyDataSetChanged is called during a bind.
     */
    private boolean onBind;

    public TypeFragmentAdapter(FragmentActivity activity, List<Map<String, Object>> datas, final Click mClick) {
        mContext = activity;
        mDatas = datas;
        this.mClick = mClick;


    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_type, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {
        // The colours set here are temporary. The map test further down sets the row's final look,
        // and only the row at position 0 keeps the highlight.
        if (checkedPosition == -1) {//默认未选中
            checkedPosition = 0;
            map.put(0, true);
            holder.textNewest.setTextColor(mContext.getResources().getColor(R.color.color_eb690a));
            holder.xianNewest.setVisibility(View.VISIBLE);
        }
        // The listener is set before setChecked, so state changes made by binding also go through
        // it with this row's position. onBind keeps those changes from triggering a refresh.
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){

                if (isChecked) {
                    // Clearing first keeps the selection single. Example: row 1 is checked while
                    // row 3 is selected, the map becomes {1=true}, and the refresh below
                    // un-highlights row 3.
                    map.clear();
                    map.put(position, true);
                    checkedPosition = position;
                } else {
                    map.remove(position);
                    if (map.size() == 0) {//防止最后一个被反选
                        checkedPosition = -1;
                    }

                }

                // Only a user toggle reaches this with onBind false. That refresh rebinds every
                // row so the colours and checks match map.
                if (!onBind)
                    notifyDataSetChanged();

            }

        });
        onBind = true;
        // Rows whose position is in map are shown checked and highlighted, and all others are
        // shown unchecked with the plain colour and a hidden underline.
        if (map != null && map.containsKey(position)) {
            holder.check.setChecked(true);
            holder.textNewest.setTextColor(mContext.getResources().getColor(R.color.color_eb690a));
            holder.xianNewest.setVisibility(View.VISIBLE);
            holder.check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the bind-time position, whatever check state the click produced.
                    mClick.onClick(view,position);
                }

            });
        } else {
            holder.check.setChecked(false);
            holder.textNewest.setTextColor(mContext.getResources().getColor(R.color.color_383838));
            holder.xianNewest.setVisibility(View.INVISIBLE);
            holder.check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mClick.onClick(view,position);

                }
            });
        }
        onBind = false;
        // A null or empty name clears the text, so a recycled row does not keep the old label.
        if ((mDatas.get(position).get("name")!=null)&&(mDatas.get(position).get("name").toString().length()!=0)){
            holder.textNewest.setText(mDatas.get(position).get("name").toString());
        } else {
            holder.textNewest.setText("");
        }
        holder.LinNewest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null data list counts as empty. Binding assumes mDatas is non-null whenever the count
        // is above zero.
        return mDatas != null ? mDatas.size() : 0;
    }

    static class Myholder extends RecyclerView.ViewHolder{

        CheckBox check;
        LinearLayout LinNewest;
        TextView xianNewest;
        TextView textNewest;

        public Myholder(View itemView) {
            super(itemView);
            check = (CheckBox) itemView.findViewById(R.id.check);
            LinNewest = (LinearLayout) itemView.findViewById(R.id.LinNewest);
            xianNewest = (TextView) itemView.findViewById(R.id.xianNewest);
            textNewest = (TextView) itemView.findViewById(R.id.textNewest);

        }
    }

    public interface Click {
        void onClick(View view, int position);
    }
}
