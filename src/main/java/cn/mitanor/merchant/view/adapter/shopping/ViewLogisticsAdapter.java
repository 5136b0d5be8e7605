/*
 * Lists the tracking events of a shipment, one item_view_logistics row per map. onBindViewHolder
 * puts "AcceptStation" into the content TextView and "AcceptTime" into the time TextView, both as
 * the text received. The Click given to the constructor is kept in mClick.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mitanor.merchant.R;

import java.util.List;
import java.util.Map;

public class ViewLogisticsAdapter extends RecyclerView.Adapter<ViewLogisticsAdapter.Myholder>  {
    // 上下文
    private FragmentActivity mContext;
    // 适配器的数据
    private List<Map<String,Object>> mDatas;
    //接口类成员变量
    private Click mClick;
    public interface Click {
        void onClick(View view, int position);
    }
    public ViewLogisticsAdapter(FragmentActivity activity,List<Map<String,Object>> mDatas, Click c){
        this.mContext = activity;
        this.mDatas = mDatas;
        this.mClick =c;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_view_logistics, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }
    @Override
    public void onBindViewHolder(Myholder holder, final int position) {
        // A missing or empty station leaves the content as it was, which on a recycled row is the
        // earlier event's text.
        if (mDatas.get(position).get("AcceptStation")!=null && mDatas.get(position).get("AcceptStation").toString().length()!=0){
            holder.logisticsContext.setText(mDatas.get(position).get("AcceptStation").toString());
        }
        if (mDatas.get(position).get("AcceptTime")!=null && mDatas.get(position).get("AcceptTime").toString().length()!=0){

            // The time is shown exactly as received, with no parsing or reformatting, so its
            // format is whatever the map holds.
            String time = mDatas.get(position).get("AcceptTime").toString();

            holder.logisticsTiem.setText(time);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty list on screen instead of an exception.
        return mDatas!=null?mDatas.size():0;
    }



    //定义内部类继承自ViewHolder
    static class Myholder extends RecyclerView.ViewHolder{
        TextView logisticsTiem;//时间
        TextView logisticsContext;//内容
        /**
         * Both TextViews are found once per holder, so binding only sets text.
         */
        public Myholder(View itemView) {
            super(itemView);
            logisticsTiem = (TextView) itemView.findViewById(R.id.logisticsTiem);
            logisticsContext = (TextView) itemView.findViewById(R.id.logisticsContext);
        }
    }
}
