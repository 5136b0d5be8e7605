/*
 * Shows reply entries from a list of maps in rows of the item_all_reply layout. onBindViewHolder
 * loads an avatar from the circleImageView value with Glide and writes the user name, content and
 * time into text views. Every bound value is either written or cleared, so a recycled row shows
 * nothing from the row it held before. A null list gives zero rows.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.utils.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;
import java.util.Map;

public class AllReplyAdapter extends RecyclerView.Adapter<AllReplyAdapter.Myholder> {
private FragmentActivity mContext;
/**
 * One map per row, read by the keys circleImageView, eva_user_name, eva_context and replyTiem.
 * Each value is shown through its toString.
 */
private List<Map<String,Object>> mDatas;//数据源
private Click mClick;
public AllReplyAdapter(FragmentActivity mContext, List<Map<String, Object>> datas,AllReplyAdapter.Click click) {
        this.mContext = mContext;
        this.mDatas = datas;
        this.mClick = click;
        }
@Override
public AllReplyAdapter.Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        //获取View对象
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_all_reply, parent, false);
        AllReplyAdapter.Myholder myholder = new AllReplyAdapter.Myholder(view);
        return myholder;
        }

@Override
public void onBindViewHolder(AllReplyAdapter.Myholder holder, int position) {
    // With a non-empty value, the avatar loads from it using the full disk cache strategy.
    if(mDatas.get(position).get("circleImageView")!=null&&mDatas.get(position).get("circleImageView").toString().length()!=0){
        Glide.with(mContext)
                .load(mDatas.get(position).get("circleImageView").toString())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.circleImageView);
    } else {
        // Without a value, the holder's Glide request is cleared before the drawable is removed.
        // This stops a load started for an earlier row from finishing later into this view.
        Glide.clear(holder.circleImageView);
        holder.circleImageView.setImageDrawable(null);
    }
    // Missing or empty text fields are shown as empty text.
    if(mDatas.get(position).get("eva_user_name")!=null&&mDatas.get(position).get("eva_user_name").toString().length()!=0){
        holder.eva_user_name.setText(mDatas.get(position).get("eva_user_name").toString());
    } else {
        holder.eva_user_name.setText("");
    }
    if(mDatas.get(position).get("eva_context")!=null&&mDatas.get(position).get("eva_context").toString().length()!=0){
        holder.eva_context.setText(mDatas.get(position).get("eva_context").toString());
    } else {
        holder.eva_context.setText("");
    }
    if(mDatas.get(position).get("replyTiem")!=null&&mDatas.get(position).get("replyTiem").toString().length()!=0){
        holder.replyTiem.setText(mDatas.get(position).get("replyTiem").toString());
    } else {
        holder.replyTiem.setText("");
    }

}

@Override
public int getItemCount() {
        return mDatas!=null?mDatas.size():0;
        }

/**
 * Callback type taken by the constructor. The int is a row position.
 */
public interface Click{
    public void onClick(View view,int  position);
}
/**
 * Keeps the four child views found once when the row is created.
 */
static class Myholder extends RecyclerView.ViewHolder{
    private CircleImageView circleImageView;
    private TextView eva_context;
    private TextView eva_user_name;
    private TextView replyTiem;
public Myholder(View itemView) {
        super(itemView);
    circleImageView = (CircleImageView)itemView.findViewById(R.id.circleImageView);
    eva_context = (TextView) itemView.findViewById(R.id.eva_context);
    eva_user_name = (TextView) itemView.findViewById(R.id.eva_user_name);
    replyTiem = (TextView) itemView.findViewById(R.id.replyTiem);

        }
        }
        }
