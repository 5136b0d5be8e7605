/*
 * Shows a list of category rows, each with a checkbox, and keeps at most one row selected. The
 * selection lives in the position-to-true map and in checkedPosition, both shared by every bound
 * holder; the first bind selects row 0. Checking a box replaces the selection and redraws the
 * whole list, and a click on the box is also reported to the Click callback with the row position.
 * Each row's label comes from its map's dvertorialName value.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindTypeAdapter extends RecyclerView.Adapter<FindTypeAdapter.Myholder> {
    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    private Click mClick;
    //记录CheckBox的选中状况
    private int checkedPosition = -1;
    /**
     * After any check its only key is the selected position; it is empty when the selection has
     * been cleared.
     */
    private Map<Integer, Boolean> map = new HashMap<>();
    /**
     * True while onBindViewHolder sets checkbox states, so the change listener does not request a
     * redraw in the middle of a bind.
     */
    private boolean onBind;


    public FindTypeAdapter(FragmentActivity context, List<Map<String, Object>> mDatas, Click click) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.mClick = click;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_findtype, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {
        // Drops the listener left from the row this recycled holder showed before, so the
        // setChecked calls below cannot fire it with a stale position.
        holder.check1.setOnCheckedChangeListener(null);

        // Example: after the only selected row is unchecked the map is empty and checkedPosition
        // is -1, so the redraw the listener triggers re-selects row 0 on the first holder bound.
        if (checkedPosition == -1) {
            checkedPosition = 0;
            map.put(0, true);
            holder.check1.setChecked(true);
            holder.main_today_text.setTextColor(mContext.getResources().getColor(R.color.vip_top));
            holder.main_today_image.setVisibility(View.VISIBLE);
        }
        //注意这里使用的是onCheckedChanged()
        holder.check1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Clearing the map before adding keeps the selection to a single row.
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
                // RecyclerView rejects notify calls made while it is laying out or binding, so
                // only user-driven changes refresh the list.
                if (!onBind) {
                    notifyDataSetChanged();
                }
            }
        });
        onBind = true;
        // The map decides the final look, overriding the check set in the first-bind branch when
        // this holder is not row 0.
        if ((map != null) && (map.containsKey(position))) {
            holder.check1.setChecked(true);
            holder.main_today_text.setTextColor(mContext.getResources().getColor(R.color.vip_top));
            holder.main_today_image.setVisibility(View.VISIBLE);
            // Both branches forward a click on the checkbox to mClick with this row's position.
            holder.check1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mClick.onClick(v, position);
                }
            });
        } else {
            holder.check1.setChecked(false);
            holder.main_today_text.setTextColor(mContext.getResources().getColor(R.color.color_383838));
            holder.main_today_image.setVisibility(View.INVISIBLE);
            holder.check1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mClick.onClick(v, position);
                }
            });
        }
        onBind = false;
        // A missing or empty dvertorialName leaves the label text as it was.
        if (mDatas.get(position).get("dvertorialName") != null && mDatas.get(position).get("dvertorialName").toString().length() != 0) {
            holder.main_today_text.setText(mDatas.get(position).get("dvertorialName").toString());
        }
    }

    @Override
    public int getItemCount() {

        // A null list shows no rows.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Caches the checkbox, label, marker view and frame of one category row.
     */
    static class Myholder extends RecyclerView.ViewHolder {
        private CheckBox check1;
        private TextView main_today_text;
        private TextView main_today_image;
        private FrameLayout frameLayout;

        public Myholder(View itemView) {
            super(itemView);
            check1 = (CheckBox) itemView.findViewById(R.id.check);
            main_today_text = (TextView) itemView.findViewById(R.id.main_today_text);
            main_today_image = (TextView) itemView.findViewById(R.id.main_today_image);
            frameLayout = (FrameLayout) itemView.findViewById(R.id.frameLayout);
        }
    }

    public interface Click {
        void onClick(View view, int position);
    }
}
