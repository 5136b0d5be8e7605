/*
 * Binds a list of reward records, each a map from string keys to values, into rows inflated from
 * item_look_all_profit. The RecyclerView calls onCreateViewHolder to inflate a row and look up its
 * five TextViews once, then calls onBindViewHolder for each position to copy that record's entries
 * into them. The constructor keeps the list reference it is given rather than copying it, so later
 * edits the caller makes to that list appear after the adapter is notified. The Click callback is
 * stored by the constructor; no row view is wired to it here.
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

public class LookAllProfitAdapter extends RecyclerView.Adapter<LookAllProfitAdapter.Myholder>{

    private FragmentActivity mContext;
    private Click mClick;
    private List<Map<String,Object>> mDatas;

    public LookAllProfitAdapter(FragmentActivity contxt, List<Map<String,Object>> longs, Click onClick){
        mContext=contxt;
        mDatas=longs;
        mClick=onClick;
    }
    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_look_all_profit, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {
        // Every field is shown only when present and non-empty. Values go through toString, so
        // string and numeric entries both display. Name, phone and time are cleared first, so a
        // recycled holder does not keep another row's text.
        holder.agentShopName.setText("");
        holder.userPhone.setText("");
        holder.rewardTiem.setText("");
        if(mDatas.get(position).get("agentShopName")!=null&&mDatas.get(position).get("agentShopName").toString().length()!=0){
            holder.agentShopName.setText(mDatas.get(position).get("agentShopName").toString());
        }
        if(mDatas.get(position).get("userPhone")!=null&&mDatas.get(position).get("userPhone").toString().length()!=0){
            holder.userPhone.setText("用户"+mDatas.get(position).get("userPhone").toString());
        }
        // A rewardType of "1" or "2" each selects its own fixed label. Any other non-empty value,
        // such as "3", falls through to the third label.
        if(mDatas.get(position).get("rewardType")!=null&&mDatas.get(position).get("rewardType").toString().length()!=0){
            if(mDatas.get(position).get("rewardType").toString().equals("1")){
                holder.rewardType.setText("推荐奖励");
            }else if(mDatas.get(position).get("rewardType").toString().equals("2")){
                holder.rewardType.setText("平台奖励");
            }else {
                holder.rewardType.setText("团队奖励");
            }
        }
        if(mDatas.get(position).get("rewardMoney")!=null&&mDatas.get(position).get("rewardMoney").toString().length()!=0){
            // The amount gets a leading plus sign and is not parsed or reformatted, so a stored
            // value of 5.00 displays as "+5.00" exactly as the data gives it.
            holder.rewardMoney.setText("+"+mDatas.get(position).get("rewardMoney").toString());
        }
        if(mDatas.get(position).get("rewardTiem")!=null&&mDatas.get(position).get("rewardTiem").toString().length()!=0){
            holder.rewardTiem.setText(mDatas.get(position).get("rewardTiem").toString());
        }
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing, so the adapter can be attached
        // before any data is set.
        return mDatas != null ? mDatas.size() : 0;
    }
    /**
     * Holds the five TextViews found once per inflated row, so binding a recycled row does no view
     * lookups.
     */
    static class Myholder extends RecyclerView.ViewHolder{
        private TextView agentShopName,userPhone,rewardType,rewardMoney,rewardTiem;
        public Myholder(View itemView) {
            super(itemView);
            agentShopName =(TextView) itemView.findViewById(R.id.agentShopName);
            userPhone=(TextView)itemView.findViewById(R.id.userPhone);
            rewardType=(TextView)itemView.findViewById(R.id.rewardType);
            rewardMoney=(TextView)itemView.findViewById(R.id.rewardMoney);
            rewardTiem=(TextView)itemView.findViewById(R.id.rewardTiem);
        }
    }
    public interface Click {
        void onClick(View view, int position);
    }


}
