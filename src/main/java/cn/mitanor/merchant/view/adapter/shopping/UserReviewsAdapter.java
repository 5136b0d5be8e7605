/*
 * Shows user reviews on StoreDetailsActivity, one item_user_reviews row per map in mDatas.
 * Myholder finds six TextViews once. onBindViewHolder copies the user name, comment text, reply
 * time and three counters from the map at the position. The constructor keeps the PhotoListener
 * and Click, and setLs_bean keeps an InfoBean list apart from the maps that are bound.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.InfoBean;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.StoreDetailsActivity;

import java.util.List;
import java.util.Map;

public class UserReviewsAdapter extends RecyclerView.Adapter<UserReviewsAdapter.Myholder>  {
    // 上下文
    private StoreDetailsActivity mContext;
    //接口类成员变量
    private Click mClick;
    private PhotoAdapter.PhotoListener listener;
    public interface Click {
        void onClick(View view, int position);
    }
    
    // 适配器的数据
    private List<Map<String,Object>> mDatas;
    private List<InfoBean> bean;

    public UserReviewsAdapter(StoreDetailsActivity Context, List<Map<String,Object>> mDatas, PhotoAdapter.PhotoListener listener, Click c){
        this.mContext = Context;
        this.mDatas = mDatas;
        this.bean = bean;
        this.listener=listener;
        this.mClick =c;
    }
    
    /**
     * When isclean is true, the page is appended to the held list, or becomes the list when none
     * is held. When it is false, the held list is dropped and the new one is kept. Because addAll
     * works on the stored reference, the caller's earlier list is changed too.
     */
    public void setLs_bean(List<InfoBean> ls_bean,boolean isclean){
        if (isclean){
            if (bean!=null){
                bean.addAll(ls_bean);
            }else {
                bean=ls_bean;
            }
        }else {
            bean=null;
            bean=ls_bean;
        }
    }
    
    
    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This is the same row layout that UserCommentsAdapter inflates.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_user_reviews, parent, false);
        Myholder myholder = new Myholder(view);

        return myholder;
    }

    @Override
    public void onBindViewHolder(Myholder holder, final int position) {
        // Each key is written only when it is present and non-empty after toString, so a number
        // such as 3 under "zanText" shows as "3". A missing key leaves the TextView as it was,
        // which on a recycled row is the earlier review's text.
        if (mDatas.get(position).get("eva_user_name")!=null && mDatas.get(position).get("eva_user_name").toString().length()!=0){
            holder.eva_user_name.setText(mDatas.get(position).get("eva_user_name").toString());
        }
        if (mDatas.get(position).get("eva_context")!=null && mDatas.get(position).get("eva_context").toString().length()!=0){
            holder.eva_context.setText(mDatas.get(position).get("eva_context").toString());
        }
        if (mDatas.get(position).get("replyTiem")!=null && mDatas.get(position).get("replyTiem").toString().length()!=0){
            holder.replyTiem.setText(mDatas.get(position).get("replyTiem").toString());
        }
        if (mDatas.get(position).get("zanText")!=null && mDatas.get(position).get("zanText").toString().length()!=0){
            holder.zanText.setText(mDatas.get(position).get("zanText").toString());
        }
        if (mDatas.get(position).get("yanText")!=null && mDatas.get(position).get("yanText").toString().length()!=0){
            holder.yanText.setText(mDatas.get(position).get("yanText").toString());
        }
        if (mDatas.get(position).get("msgText")!=null && mDatas.get(position).get("msgText").toString().length()!=0){
            holder.msgText.setText(mDatas.get(position).get("msgText").toString());
        }

    }

    @Override
    public int getItemCount() {
        // The count follows mDatas, so every entry is shown.
        return mDatas.size();
    }



    //定义内部类继承自ViewHolder
    static class Myholder extends RecyclerView.ViewHolder{
        private TextView eva_context;/*评论内容*/
        private TextView eva_user_name;/*用户*/
        /**
         * replyTiem, zanText, yanText and msgText are filled from the map keys of the same names.
         */
        private TextView replyTiem,zanText,yanText,msgText;

        public Myholder(View itemView) {
            super(itemView);
            eva_context = (TextView) itemView.findViewById(R.id.eva_context);
            eva_user_name = (TextView) itemView.findViewById(R.id.eva_user_name);
            replyTiem = (TextView) itemView.findViewById(R.id.replyTiem);
            zanText = (TextView) itemView.findViewById(R.id.zanText);
            yanText = (TextView) itemView.findViewById(R.id.yanText);
            msgText = (TextView) itemView.findViewById(R.id.msgText);
        }
    }
}
