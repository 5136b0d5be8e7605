/*
 * Shows store evaluations in a RecyclerView, one row per map in mDatas, with the row's photos
 * taken from the list at the same index in bean. Binding reads the avatar, name, time, text and
 * quality flag from the row map. It then turns that row's image beans into url maps and gives them
 * to a fresh StroePhotoAdapter in the row's grid, along with the shared PhotoListener. setLs_bean
 * lets the caller refill or replace the image lists later, while the row count still comes from
 * mDatas alone.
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
import cn.mitanor.merchant.bean.shopping.GoodsCommentBean;
import cn.mitanor.utils.CircleImageView;
import cn.mitanor.utils.util.SodukuGridView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupBuyingStoreEvaluationAdapter extends RecyclerView.Adapter<GroupBuyingStoreEvaluationAdapter.Myholder> {

    private Click mClick;

    private FragmentActivity mContext;

    /**
     * Passed unchanged to every StroePhotoAdapter this adapter creates, so photo taps from all
     * rows reach the same listener.
     */
    private StroePhotoAdapter.PhotoListener listener;

    private List<Map<String, Object>> mDatas;  // 数据源
    /**
     * Rebuilt on each bind; holds one map per image of the row being bound, under the key url.
     */
    private List<Map<String, Object>> mUrlDatas;  // 图片数据源
    /**
     * Image lists indexed like mDatas: entry n holds the photos of row n, and an entry may itself
     * be null.
     */
    private List<List<GoodsCommentBean.ImageBean>> bean;

    /**
     * The given lists are kept by reference, not copied, so changes the caller later makes to them
     * show up when rows are rebound.
     */
    public GroupBuyingStoreEvaluationAdapter(FragmentActivity Context,
                                             List<List<GoodsCommentBean.ImageBean>> bean,
                                             List<Map<String, Object>> datas,
                                             StroePhotoAdapter.PhotoListener listener,
                                             Click clicklistener){
        this.mContext = Context;
        this.mDatas = datas;
        this.bean=bean;
        this.listener=listener;
        this.mClick=clicklistener;
    }

    /**
     * With isclean true and an existing list, it clears that list and copies ls_bean into it, so
     * the list object held here (the same one the caller passed in) keeps its identity. With no
     * existing list, or with isclean false, the field simply points at ls_bean. Nothing here
     * notifies the RecyclerView, so rows show the change only once they are rebound.
     */
    public void setLs_bean(List<List<GoodsCommentBean.ImageBean>> ls_bean,boolean isclean) {
        if (isclean){
            if (this.bean!=null){
                this.bean.clear();
                this.bean.addAll(ls_bean);
            }else {
                this.bean = ls_bean;
            }
        }else {
            this.bean=null;
            this.bean = ls_bean;
        }

    }

    static class Myholder extends RecyclerView.ViewHolder {
        private CircleImageView circleImageView;
        private SodukuGridView g_photo;
        private ImageView qualityImage;
        private TextView eva_user_name;  //发布人昵称
        private TextView replyTiem;     //评论时间
        private TextView zanText;     //赞  暂时不用
        private TextView eva_context;     //发布内容
        private TextView yanText;      //眼  暂时不用
        private TextView msgText;      //评论数  暂时不用
        public Myholder(View itemView) {
            super(itemView);
            circleImageView = (CircleImageView)itemView.findViewById(R.id.circleImageView);
            g_photo = (SodukuGridView)itemView.findViewById(R.id.g_photo);
            qualityImage = (ImageView)itemView.findViewById(R.id.qualityImage);
            eva_user_name = (TextView)itemView.findViewById(R.id.eva_user_name);
            replyTiem = (TextView)itemView.findViewById(R.id.replyTiem);
            zanText = (TextView)itemView.findViewById(R.id.zanText);
            eva_context = (TextView)itemView.findViewById(R.id.eva_context);
            yanText = (TextView)itemView.findViewById(R.id.yanText);
            msgText = (TextView)itemView.findViewById(R.id.msgText);
        }
    }

    @Override
    public GroupBuyingStoreEvaluationAdapter.Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        //第一步给VIewHolder设置界面
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_store_evaluation, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(Myholder holder, int position) {
        //第二步给子项设置数据
        mUrlDatas=new ArrayList<>();
        // A missing or empty value clears the view, so a recycled holder does not keep what the
        // previous row set.
        if (mDatas.get(position).get("circleImageView")!=null&&mDatas.get(position).get("circleImageView").toString().length()!=0){
            // DiskCacheStrategy.ALL has Glide keep both the source image and the resized result on
            // disk for later loads of the same avatar.
            Glide.with(mContext).load(mDatas.get(position).get("circleImageView")).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.circleImageView);

        }else {
            Glide.with(mContext).load((String) null).into(holder.circleImageView);
        }
        if (mDatas.get(position).get("eva_user_name")!=null&&mDatas.get(position).get("eva_user_name").toString().length()!=0){
            holder.eva_user_name.setText(mDatas.get(position).get("eva_user_name").toString());
        }else {
            holder.eva_user_name.setText("");
        }
        if (mDatas.get(position).get("replyTiem")!=null&&mDatas.get(position).get("replyTiem").toString().length()!=0){
            holder.replyTiem.setText(mDatas.get(position).get("replyTiem").toString());
        }else {
            holder.replyTiem.setText("");
        }
        if (mDatas.get(position).get("eva_context")!=null&&mDatas.get(position).get("eva_context").toString().length()!=0){
            holder.eva_context.setText(mDatas.get(position).get("eva_context").toString());
        }else {
            holder.eva_context.setText("");
        }
        // Only the string "1" shows the quality badge; any other non-empty value hides it but
        // keeps its space (INVISIBLE). A missing or empty value leaves the badge as the holder
        // last had it.
        if (mDatas.get(position).get("quality")!=null&&mDatas.get(position).get("quality").toString().length()!=0){
            if (mDatas.get(position).get("quality").toString().equals("1")){
                holder.qualityImage.setVisibility(View.VISIBLE);
            }else {
                holder.qualityImage.setVisibility(View.INVISIBLE);
            }
        }
        // mUrlDatas is a new list for each bind, so the list handed to an earlier row's photo
        // adapter is not the one this bind fills.
        mUrlDatas.clear();
        // bean must have an entry for every position in mDatas. A null entry skips the grid and
        // removes the previous adapter, while an empty list sets an empty adapter and clears it.
        if (bean.get(position) != null){
            List<GoodsCommentBean.ImageBean> bb = bean.get(position);
            if (bb.size()!=0){
                // Example: a row with three image beans yields three maps, each holding that
                // bean's url under the key url, in the same order.
                for (int i = 0; i < bb.size(); i++) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("url", bb.get(i).getUrl());  //创建图片地址
                    mUrlDatas.add(map);
                }
            }
            // A new adapter is built on every bind rather than reusing the one already in the
            // grid.
            StroePhotoAdapter adapter = new StroePhotoAdapter(mContext,mUrlDatas, listener);
            holder.g_photo.setAdapter(adapter);
        }else {
            holder.g_photo.setAdapter(null);
        }

    }

    @Override
    public int getItemCount() {  //这是数据源有多少项
        // Only mDatas decides how many rows exist; a null mDatas gives zero rows.
        return mDatas != null ? mDatas.size() : 0;
    }

    public interface Click {
        void onClick1(View v, int i);
    }

}
