/*
 * Shows reward records in a RecyclerView, one item_switch_agent row per map in the list.
 * onCreateViewHolder inflates the row and Myholder looks up its five TextViews once.
 * onBindViewHolder then reads the map at the bound position and writes the shop name, masked
 * phone, reward type label, signed amount and time. The Click passed in is kept in mClick.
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

public class SwitchAgentAdapter extends RecyclerView.Adapter<SwitchAgentAdapter.Myholder>  {
    // 上下文
    private FragmentActivity mContext;
    // 适配器的数据
    private List<Map<String,Object>> mDatas;
    //接口类成员变量
    private Click mClick;
    public interface Click {
        void onClick(View view, int position);
    }
    public SwitchAgentAdapter(FragmentActivity activity, List<Map<String,Object>> mDatas, Click c){
        this.mContext = activity;
        this.mDatas = mDatas;
        this.mClick =c;
    }




    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_switch_agent, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(Myholder holder, final int position) {
        // Name, phone and time are cleared first, so a missing or empty value shows as blank in a
        // recycled holder. Type and money always come as text from String.valueOf.
        holder.agentShopName.setText("");
        holder.userPhone.setText("");
        holder.rewardTiem.setText("");
        if (mDatas.get(position).get("agentShopName")!=null && mDatas.get(position).get("agentShopName").toString().length()!=0){
            holder.agentShopName.setText(mDatas.get(position).get("agentShopName").toString());
        }
        if (mDatas.get(position).get("userPhone")!=null && mDatas.get(position).get("userPhone").toString().length()!=0){
            // Keeps the first three characters and everything from the eighth on, hiding
            // characters four to seven, so "12345678901" becomes "123****8901" and is shown after
            // the 用户 prefix.
            String mobile = mDatas.get(position).get("userPhone").toString();
            String maskNumber = mobile.substring(0,3)+"****"+mobile.substring(7,mobile.length());
            holder.userPhone.setText("用户"+maskNumber);
        }
        // The code "1" picks 推荐奖励, "2" picks 平台奖励, and any other non-empty value picks 团队奖励. This
        // field is not reset, so a recycled row with no code keeps the label it had before.
        if (mDatas.get(position).get("rewardType")!=null && mDatas.get(position).get("rewardType").toString().length()!=0){
            if (mDatas.get(position).get("rewardType").toString().equals("1")){
                holder.rewardType.setText("推荐奖励");
            }else if (mDatas.get(position).get("rewardType").toString().equals("2")) {
                holder.rewardType.setText("平台奖励");
            }else {
                holder.rewardType.setText("团队奖励");
            }
        }
        if (mDatas.get(position).get("rewardMoney")!=null&& mDatas.get(position).get("rewardMoney").toString().length()!=0){
            // The amount gets a leading "+", so "12.5" shows as "+12.5". Like the type, it is not
            // reset when the value is absent.
            holder.rewardMoney.setText("+"+mDatas.get(position).get("rewardMoney").toString());
        }
        if (mDatas.get(position).get("rewardTiem")!=null&& mDatas.get(position).get("rewardTiem").toString().length()!=0){
            holder.rewardTiem.setText(mDatas.get(position).get("rewardTiem").toString());
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        return mDatas!=null?mDatas.size():0;
    }



    //定义内部类继承自ViewHolder
    static class Myholder extends RecyclerView.ViewHolder{

        private TextView agentShopName,userPhone;
        private TextView rewardType,rewardMoney,rewardTiem;
        /**
         * Each holder resolves its views once when it is created, so binding only sets text.
         */
        public Myholder(View itemView) {
            super(itemView);
            agentShopName = (TextView) itemView.findViewById(R.id.agentShopName);
            userPhone = (TextView) itemView.findViewById(R.id.userPhone);
            rewardType = (TextView) itemView.findViewById(R.id.rewardType);
            rewardMoney = (TextView) itemView.findViewById(R.id.rewardMoney);
            rewardTiem = (TextView) itemView.findViewById(R.id.rewardTiem);
        }
    }
}
