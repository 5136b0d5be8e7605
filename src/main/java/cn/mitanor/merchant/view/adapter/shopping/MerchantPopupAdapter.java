/*
 * Shows a list of label groups: each row pairs a group name from mDatas with a nested three-column
 * grid of selectable labels built from the GetalllabelsBean at the same position. setLs_bean must
 * supply the beans before rows bind, because onBindViewHolder indexes labelList by row position. A
 * tap on a label in a nested grid reaches Click.onClicLable with both the group and label
 * positions and the label's CheckBox.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.GetalllabelsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantPopupAdapter extends RecyclerView.Adapter<MerchantPopupAdapter.Myholder> {
    private FragmentActivity mContext;
    /**
     * mDatas holds one map per group row; mLabel is rebuilt on each bind and afterwards refers to
     * the labels of the last row bound.
     */
    private List<Map<String,Object>> mDatas,mLabel;
    private Click mClick;
    List<GetalllabelsBean> labelList;
    /**
     * With isclean true the beans are appended to the held list, or adopted as the held list when
     * none exists yet; with false the given list replaces the held one. The list is stored by
     * reference.
     */
    public  void setLs_bean(List<GetalllabelsBean> labelList,boolean isclean){
        if(isclean){
            if (this.labelList!=null){
                this.labelList.addAll(labelList);
            }else {
                this.labelList = labelList;
            }
        }
        else{this.labelList=null;
            this.labelList = labelList;

        }

    }
    public interface Click{
        void onClick(View view, int position);
        /**
         * Reports a tap on one label: position is the group row, positionLabel the label within
         * that group's grid.
         */
        void onClicLable(View view, int position, int positionLabel, CheckBox itemName);
    }
    public MerchantPopupAdapter(FragmentActivity context, List<Map<String,Object>> datas, Click click){
        this.mContext = context;
        this.mDatas = datas;
        this.mClick = click;
        this.labelList = labelList;

    }
    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.screen_popup, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {
        // labelList must be set and hold a bean for every position in mDatas, or this lookup
        // fails.
        final GetalllabelsBean ls_bean = labelList.get(position);
        if (mDatas.get(position).get("name") != null && mDatas.get(position).get("name").toString().length() != 0){
            holder.labelName.setText(mDatas.get(position).get("name").toString());
        }
        mLabel = new ArrayList<>();
        // Each label becomes a map with name set to its content and select set to its selection
        // value, the form the nested adapter reads.
        for (int i = 0; i <ls_bean.getMerchantLabelList().size() ; i++) {
            Map<String, Object> map = new HashMap<String,Object>();
            map.put("name",ls_bean.getMerchantLabelList().get(i).getContent());
            map.put("select",ls_bean.getMerchantLabelList().get(i).getSelect());
            mLabel.add(map);
        }
        // The nested adapter's click is forwarded with this row's position added, so the callback
        // knows which group the label belongs to.
        ItemScreenPopupAdapter labelAdapter = new ItemScreenPopupAdapter(mContext,mLabel, new ItemScreenPopupAdapter.Click() {
            @Override
            public void onClick(View view, int positionLabel, CheckBox itemName) {
                mClick.onClicLable(view,position,positionLabel,itemName);
            }
        });
        // Every bind installs a new three-column vertical staggered grid and a new nested adapter,
        // replacing those left on a reused row.
        holder.itemLabelRecycler.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        holder.itemLabelRecycler.setAdapter(labelAdapter);
    }

    @Override
    public int getItemCount() {
        return mDatas !=null ? mDatas.size(): 0;
    }


    static class Myholder extends RecyclerView.ViewHolder{
        private RecyclerView itemLabelRecycler;
        private TextView labelName;
        public Myholder(View itemView) {
            super(itemView);
            itemLabelRecycler = (RecyclerView) itemView.findViewById(R.id.itemLabel_recycler);
            labelName = (TextView) itemView.findViewById(R.id.labelName);
        }
    }
}
