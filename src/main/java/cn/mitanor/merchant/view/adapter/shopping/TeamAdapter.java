/*
 * Shows team members in a RecyclerView, one item_team row per map. Myholder finds the three
 * TextViews and the avatar ImageView once. onBindViewHolder copies the name and time as given,
 * masks the phone, and has Glide load "teamHead" into the avatar with the disk cache set to ALL.
 * The Click passed to the constructor is kept in mClick.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mitanor.merchant.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;
import java.util.Map;

public class TeamAdapter extends RecyclerView.Adapter<TeamAdapter.Myholder>  {
    // 上下文
    private FragmentActivity mContext;
    // 适配器的数据
    private List<Map<String,Object>> mDatas;
    //接口类成员变量
    private Click mClick;
    public interface Click {
        void onClick(View view, int position);
    }
    public TeamAdapter(FragmentActivity activity, List<Map<String,Object>> mDatas, Click c){
        this.mContext = activity;
        this.mDatas = mDatas;
        this.mClick =c;
    }




    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_team, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(Myholder holder, final int position) {
        // Text is written only when its value is present and non-empty. Otherwise a recycled row
        // keeps the text it showed before.
        if (mDatas.get(position).get("teamName")!=null && mDatas.get(position).get("teamName").toString().length()!=0){
            holder.teamName.setText(mDatas.get(position).get("teamName").toString());
        }
        if (mDatas.get(position).get("teamPhone")!=null && mDatas.get(position).get("teamPhone").toString().length()!=0){
            // Characters four to seven are replaced, so "12345678901" shows as "123****8901".
            // Unlike the reward rows, there is no prefix here.
            String mobile = mDatas.get(position).get("teamPhone").toString();
            String maskNumber = mobile.substring(0,3)+"****"+mobile.substring(7,mobile.length());
            holder.teamPhone.setText(maskNumber);
        }
        if (mDatas.get(position).get("teamTiem")!=null && mDatas.get(position).get("teamTiem").toString().length()!=0){
            holder.teamTiem.setText(mDatas.get(position).get("teamTiem").toString());
        }
        // With no avatar url, any load on a recycled holder is cleared and the ImageView is emptied.
        if (mDatas.get(position).get("teamHead")!=null && mDatas.get(position).get("teamHead").toString().length()!=0){

            Glide.with(mContext)
                    .load(mDatas.get(position).get("teamHead").toString())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)      //设置缓存
                    .into(holder.teamHead);
        } else {
            // Glide.clear cancels a request still running for this view, so an avatar that
            // finishes loading late for an earlier row does not land on this one.
            Glide.clear(holder.teamHead);
            holder.teamHead.setImageDrawable(null);
        }

    }

    @Override
    public int getItemCount() {
        // A null list makes the adapter report zero rows.
        return mDatas!=null?mDatas.size():0;
    }



    //定义内部类继承自ViewHolder
    static class Myholder extends RecyclerView.ViewHolder{

        private TextView teamName,teamPhone;
        private TextView teamTiem;
        private ImageView teamHead;
        public Myholder(View itemView) {
            super(itemView);
            teamTiem = (TextView) itemView.findViewById(R.id.teamTiem);
            teamPhone = (TextView) itemView.findViewById(R.id.teamPhone);
            teamName = (TextView) itemView.findViewById(R.id.teamName);
            teamHead = (ImageView) itemView.findViewById(R.id.teamHead);
        }
    }
}
