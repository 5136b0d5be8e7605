/*
 * Shows filter options as checkbox rows built from maps in mDatas, keeping each row's ticked state
 * by position in mChecked. Binding restores the tick and text colour from that map. A tap first
 * hands the CheckBox to the caller, then records whatever state the CheckBox is left in.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.content.res.ColorStateList;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.util.SparseBooleanArray;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import cn.mitanor.merchant.R;

import java.util.List;
import java.util.Map;

public class ItemScreenPopupAdapter extends RecyclerView.Adapter<ItemScreenPopupAdapter.Myholder> {

    private Click mClick;

    private FragmentActivity mContext;

    private List<Map<String, Object>> mDatas;  // 数据源

    /**
     * SparseBooleanArray returns false for a position never stored, so every row starts unticked.
     */
    private SparseBooleanArray mChecked = new SparseBooleanArray();

    public ItemScreenPopupAdapter(FragmentActivity context,
                                  List<Map<String, Object>> datas,
                                  Click clicklistener){
        this.mContext = context;
        this.mDatas = datas;
        mClick = clicklistener;
    }

    static class Myholder extends RecyclerView.ViewHolder {

        private CheckBox itemName ;  //名字
        private RelativeLayout itemRe ;
        private ColorStateList defaultColors;

        public Myholder(View itemView) {
            super(itemView);
            itemRe = (RelativeLayout) itemView.findViewById(R.id.itemRe);
            itemName = (CheckBox) itemView.findViewById(R.id.itemName);
            // Captured right after inflation, before any bind turns the text white, so it holds
            // the layout's own colours for the unticked case.
            defaultColors = itemName.getTextColors();
        }
    }

    @Override
    public ItemScreenPopupAdapter.Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        //第一步
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_screen_popup, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {
        //第二步
        if (mDatas.get(position).get("name")!=null&&mDatas.get(position).get("name").toString().length()!=0){
            holder.itemName.setText(mDatas.get(position).get("name").toString());
        }
        // The checked state is kept per row position, so it does not carry over when a
        // holder is recycled. The unchecked branch restores the view's original text colours.
        if(mChecked.get(position)){
            holder.itemName.setChecked(true);
            holder.itemName.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            holder.itemName.setChecked(false);
            holder.itemName.setTextColor(holder.defaultColors);
        }

        //添加点击事件
        holder.itemName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller runs before the state is saved, so if it changes the CheckBox, for
                // example unticking it, mChecked stores that final state. The text colour is not
                // changed in this listener, only during binding.
                mClick.onClick(v,position,holder.itemName);
                mChecked.put(position, holder.itemName.isChecked());

            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    public interface Click {
        /**
         * Passes the tapped view, its position, and the CheckBox itself so the caller can read or
         * change it.
         */
        void onClick(View v, int i, CheckBox check);
    }

}
