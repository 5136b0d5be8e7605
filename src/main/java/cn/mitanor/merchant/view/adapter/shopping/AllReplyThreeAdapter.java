/*
 * Binds a list of reply maps into rows of the item_all_reply_three layout. Each bind writes the
 * user name, content and reply time from the keys eva_user_name, eva_context and replyTiem into
 * text views. A missing or empty value clears its view, so recycled rows keep no text from the row
 * they showed before.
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

import java.util.List;
import java.util.Map;

public class AllReplyThreeAdapter extends RecyclerView.Adapter<AllReplyThreeAdapter.Myholder> {
private FragmentActivity mContext;
/**
 * One map per row, with each value shown through its toString. A null list gives zero rows through
 * getItemCount.
 */
private List<Map<String,Object>> mDatas;//数据源
private Click mClick;
public AllReplyThreeAdapter(FragmentActivity mContext, List<Map<String, Object>> datas, AllReplyThreeAdapter.Click click) {
        this.mContext = mContext;
        this.mDatas = datas;
        this.mClick = click;
        }
@Override
public AllReplyThreeAdapter.Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        //获取View对象
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_all_reply_three, parent, false);
        AllReplyThreeAdapter.Myholder myholder = new AllReplyThreeAdapter.Myholder(view);
        return myholder;
        }

@Override
public void onBindViewHolder(AllReplyThreeAdapter.Myholder holder, int position) {
    if(mDatas.get(position).get("circleImageView")!=null&&mDatas.get(position).get("circleImageView").toString().length()!=0){
    }
    // Each text is set only when its value is present and non-empty. Otherwise the view is
    // cleared.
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
        // A null list yields no rows instead of failing.
        return mDatas!=null?mDatas.size():0;
        }

/**
 * Callback type the constructor takes. The int is a row position.
 */
public interface Click{
    public void onClick(View view,int  position);
}
/**
 * Holds the child views looked up once per created row. The fields are private, but the enclosing
 * adapter can still read them.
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
