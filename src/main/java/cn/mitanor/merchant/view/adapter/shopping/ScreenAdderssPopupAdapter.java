/*
 * Shows a two-level address picker. Each outer row takes its heading from mDatas, and its entries
 * come from the GetallcltybycitycodeBean at the same index in labelList. Each entry's citycode,
 * lng, name, id and lat are copied into maps for a nested ItemScreenAdderssPopupAdapter, which is
 * laid out as a three-column staggered grid. A tap on a nested entry goes back through
 * Click.onClicLable with the outer position added. setLs_bean must supply labelList before rows
 * are bound.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.GetallcltybycitycodeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScreenAdderssPopupAdapter extends RecyclerView.Adapter<ScreenAdderssPopupAdapter.Myholder> {
    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    private ScreenAdderssPopupAdapter.Click mClick;
    /**
     * Must have an entry for every index of mDatas, because binding reads labelList.get(position).
     */
    List<GetallcltybycitycodeBean> labelList;
    private List<Map<String, Object>> mLabel;
    /**
     * When isclean is true, data is appended to the current list, or stored as the list if there
     * is none yet. When isclean is false, data replaces the current list. In both cases the
     * caller's list object is kept by reference, not copied.
     */
    public void setLs_bean(List<GetallcltybycitycodeBean> data, boolean isclean) {
        if (isclean)
            if (labelList != null) {
                labelList.addAll(data);
            } else {
                labelList = data;
            }
        else {
            labelList = null;
            labelList = data;
        }

    }
    public ScreenAdderssPopupAdapter(FragmentActivity activity, List<Map<String, Object>> mDatas, Click click) {
        mContext = activity;
        this.mDatas = mDatas;
        mClick = click;
        this.labelList = labelList;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.screen_adderss_popup, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {

        // The outer position indexes both labelList and mDatas, so the two lists must be kept in
        // the same order.
        GetallcltybycitycodeBean ls_bean = this.labelList.get(position);

        //名称
        if (mDatas.get(position).get("name") != null && mDatas.get(position).get("name").toString().length() != 0)
            holder.labelName.setText(mDatas.get(position).get("name").toString());
        else
            holder.labelName.setText("");

        // The entries are rebuilt from the bean on every bind. mLabel therefore refers only to the
        // entries of the row bound most recently.
        mLabel = new ArrayList<>();
        for (int i = 0; i < ls_bean.getGroup().size(); i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("citycode", ls_bean.getGroup().get(i).getCitycode());
            map.put("lng", ls_bean.getGroup().get(i).getLng());
            map.put("name", ls_bean.getGroup().get(i).getName());
            map.put("id", ls_bean.getGroup().get(i).getId());
            map.put("lat", ls_bean.getGroup().get(i).getLat());
            mLabel.add(map);
        }
        // The nested callback forwards its label position and both strings unchanged, adding only
        // this row's outer position.
        final ItemScreenAdderssPopupAdapter labelAdapter = new ItemScreenAdderssPopupAdapter(mContext, mLabel, new ItemScreenAdderssPopupAdapter.Click() {
            @Override
            public void onClick(View view, int positionLabel, String name,String itmeName) {
                mClick.onClicLable(view,position,positionLabel,name,itmeName);
            }
        });
        // Each group's entries are laid out three per row, flowing vertically.
        holder.itemLabelRecycler.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        holder.itemLabelRecycler.setAdapter(labelAdapter);
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }


    static class Myholder extends RecyclerView.ViewHolder {

        private final RecyclerView itemLabelRecycler;


        private final TextView labelName;


        public Myholder(View itemView) {
            super(itemView);
            itemLabelRecycler = (RecyclerView) itemView.findViewById(R.id.itemLabel_recycler);
            labelName = (TextView) itemView.findViewById(R.id.labelName);
        }
    }

    public interface Click {
        void onClick(View view, int position);
        /**
         * onClicLable carries the outer group position, the entry position within that group, and
         * the two strings passed up from the nested adapter.
         */
        void onClicLable(View view,int posItion,int labelPosition,String citycode,String name);
    }
}
