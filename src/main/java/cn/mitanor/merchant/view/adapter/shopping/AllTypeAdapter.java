/*
 * Keeps a single selection over a fixed three rows of the item_all_type layout, each a CheckBox
 * with a label and an indicator. The selected position is held in map, which has at most one key,
 * and in checkedPosition. onBindViewHolder draws each row from map; the checked-change listener
 * updates both and redraws every row. The onBind flag blocks that redraw while a bind is itself
 * calling setChecked. Clicks on the CheckBox go to the Click callback with the row position.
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

public class AllTypeAdapter extends RecyclerView.Adapter<AllTypeAdapter.Myholder> {
    /**
     * True only between the two assignments in onBindViewHolder, the span in which setChecked may
     * fire the listener.
     */
    private boolean onBind;
    /**
     * -1 means no row is selected, and the next bind will select position 0.
     */
    private int checkedPosition = -1;// 没有选中任何项
    /**
     * Maps the selected position to true. A row counts as selected only when its position is a key
     * here.
     */
    private Map<Integer,Boolean>  map=new HashMap<>();
private FragmentActivity mContext;
private List<Map<String,Object>> mDatas;//数据源
private Click mClick;
public AllTypeAdapter(FragmentActivity mContext, List<Map<String, Object>> datas,AllTypeAdapter.Click click) {
        this.mContext = mContext;
        this.mDatas = datas;
        mClick = click;
    }
@Override
public AllTypeAdapter.Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        //获取View对象
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_all_type, parent, false);
        AllTypeAdapter.Myholder myholder = new AllTypeAdapter.Myholder(view);
        return myholder;
        }

    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {
        // Removes the listener left on a recycled holder. That listener captured another row's
        // position and would move the selection when setChecked runs below.
        holder.check1.setOnCheckedChangeListener(null);
        if (checkedPosition == -1) {
            //默认选中项
            checkedPosition = 0;
            map.put(0, true);
            holder.check1.setChecked(true);
            holder.main_today_text.setTextColor(mContext.getResources().getColor(R.color.vip_top));
            holder.main_today_image.setVisibility(View.VISIBLE);
        }
        // control checked
        holder.check1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    map.clear();
                    map.put(position,true);
                    checkedPosition = position;

                }else{
                    map.remove(position);
                    if(map.size()==0){
                        checkedPosition = -1;
                    }
                }

                // notifyDataSetChanged rebinds every row so the old selection is drawn unchecked.
                // RecyclerView does not allow this call while it is binding, hence the guard.
                if (!onBind) {
                    notifyDataSetChanged();
                }
            }
        });
        // The new listener is attached from here on, so setChecked below calls it. With onBind
        // true, it only updates map and checkedPosition.
        onBind = true;
        if (map != null&&map.containsKey(position)) {
            holder.check1.setChecked(true);
            holder.main_today_text.setTextColor(mContext.getResources().getColor(R.color.vip_top));
            holder.main_today_image.setVisibility(View.VISIBLE);
            // CompoundButton toggles its state before calling this listener, so the checked-change
            // handling has already run when the callback hears of the click.
            holder.check1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mClick.onClick(view,position);
                }
            });
        } else {
            holder.check1.setChecked(false);
            holder.main_today_text.setTextColor(mContext.getResources().getColor(R.color.color_383838));
            // INVISIBLE keeps the indicator's space, so rows do not shift when the selection
            // moves.
            holder.main_today_image.setVisibility(View.INVISIBLE);
            holder.check1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mClick.onClick(view,position);
                }
            });
        }
        onBind = false;
    }

@Override
public int getItemCount() {
        // Fixed at three rows regardless of the data list.
        return 3;
        }

public interface Click{
    public void onClick(View view,int  position);
}
static class Myholder extends RecyclerView.ViewHolder{
        private CheckBox check1;
        private  TextView main_today_text;
        private  TextView main_today_image;
        private   FrameLayout frameLayout;
public Myholder(View itemView) {
        super(itemView);

        check1=(CheckBox)itemView.findViewById(R.id.check);
        main_today_text=(TextView)itemView.findViewById(R.id.main_today_text);
        // Cast to TextView, so the main_today_image id must be a TextView in the layout.
        main_today_image=(TextView)itemView.findViewById(R.id.main_today_image);
        frameLayout=(FrameLayout)itemView.findViewById(R.id.frameLayout);

        }
        }
        }
