/*
 * Binds store reviews to rows on the store details activity by pairing two parallel lists by
 * position: mDatas holds each review's text fields and bean holds that review's images.
 * onBindViewHolder fills avatar, nickname, time, text and quality badge from the map. It then
 * turns the image list into url maps and gives them to a new StroePhotoAdapter on the row's grid,
 * which reports photo taps through the listener passed to the constructor. setLs_bean swaps or
 * refills the image lists, which must stay aligned with mDatas.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.EvaluationManagementBean;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.StoreDetailsActivity;
import cn.mitanor.utils.CircleImageView;
import cn.mitanor.utils.util.SodukuGridView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreEvaluationAdapter extends RecyclerView.Adapter<StoreEvaluationAdapter.Myholder>{

    private StoreDetailsActivity mContext;
    /**
     * mUrlDatas is a field, but each bind reassigns it to a new list before using it.
     */
    private List<Map<String, Object>> mDatas,mUrlDatas;
    /**
     * The outer index matches mDatas. Each inner list holds one review's images and may be null.
     */
    private List<List<EvaluationManagementBean.ImageBean>> bean;
    private Click mClick;
    private StroePhotoAdapter.PhotoListener listener;
    public interface Click{
        void onClick1(View view,int pot);
    }


    /**
     * With isclean true and an existing list, the list object is emptied and refilled in place, so
     * anything else holding that same list sees the new contents. With no existing list, ls_bean
     * is adopted. With isclean false, the field simply points at ls_bean. Neither path calls a
     * notify method.
     */
    public void setLs_bean(List<List<EvaluationManagementBean.ImageBean>> ls_bean, boolean isclean) {
        if(isclean){
            if(bean != null){
                bean.clear();
                bean.addAll(ls_bean);
            }else{
                this.bean = ls_bean;
            }
        }else{
            bean = null;
            bean = ls_bean;
        }
    }

    public StoreEvaluationAdapter(StoreDetailsActivity Context, List<List<EvaluationManagementBean.ImageBean>> bean, List<Map<String, Object>> mDatas, StroePhotoAdapter.PhotoListener listener, Click mClick ) {
        this.mContext = Context;
        this.mDatas = mDatas;
        this.bean = bean;
        this.listener = listener;
        this.mClick = mClick;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(mContext).inflate(R.layout.item_store_evaluation, parent, false);
        Myholder myholder=new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(Myholder holder, final int position) {

        // A fresh list on each bind means the photo adapter built for this row keeps its own url
        // list, which later binds of other rows never change.
        mUrlDatas = new ArrayList<Map<String, Object>>();

        if(mDatas.get(position).get("circleImageView")!=null&&mDatas.get(position).get("circleImageView").toString().length()!=0){
            // The raw map value, not its string form, is what Glide receives as the model.
            Glide.with(mContext).load(mDatas.get(position).get("circleImageView")).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.circleImageView);
        }

        if(mDatas.get(position).get("eva_user_name")!=null&&mDatas.get(position).get("eva_user_name").toString().length()!=0){
            holder.eva_user_name.setText(mDatas.get(position).get("eva_user_name").toString());
        }

        if(mDatas.get(position).get("replyTiem")!=null&&mDatas.get(position).get("replyTiem").toString().length()!=0){
            holder.replyTiem.setText(mDatas.get(position).get("replyTiem").toString());
        }

        if(mDatas.get(position).get("eva_context")!=null&&mDatas.get(position).get("eva_context").toString().length()!=0){
            holder.eva_context.setText(mDatas.get(position).get("eva_context").toString());
        }

        // A quality of "1" shows the badge. Other non-empty values hide it with INVISIBLE, which
        // keeps its layout space.
        if(mDatas.get(position).get("quality")!=null&&mDatas.get(position).get("quality").toString().length()!=0){
            if(mDatas.get(position).get("quality").toString().equals("1")){
                holder.qualityImage.setVisibility(View.VISIBLE);
            }else{
                holder.qualityImage.setVisibility(View.INVISIBLE);
            }
        }

        mUrlDatas.clear();
        // bean needs an entry at every position in mDatas. When the entry is null, setAdapter is
        // not called for this bind.
        if(bean.get(position)!=null){
            List< EvaluationManagementBean.ImageBean > bb = bean.get(position);
            if(bb.size()!=0){
                // Each ImageBean becomes a map with the single key url, e.g. two images give
                // [{url=a}, {url=b}].
                for (int i=0;i<bb.size();i++){
                    Map<String,Object> map = new HashMap<String,Object>();
                    map.put("url",bb.get(i).getUrl());
                    mUrlDatas.add(map);
                }

            }
            // A new photo adapter is built on every bind rather than reused from the holder.
            StroePhotoAdapter adapter=new StroePhotoAdapter(mContext,mUrlDatas,listener);
            holder.g_photo.setAdapter(adapter);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as having no rows.
        return mDatas != null ? mDatas.size() : 0;
    }

    static class Myholder extends RecyclerView.ViewHolder{

        private CircleImageView circleImageView;                        //头像
        private TextView eva_user_name,replyTiem,zanText;    //用户昵称，时间，赞
        private ImageView qualityImage;                                 //质量正品
        private TextView eva_context,yanText,msgText; //评论内容
        private SodukuGridView g_photo;

        public Myholder(View itemView) {
            super(itemView);
            circleImageView = itemView.findViewById(R.id.circleImageView);
            g_photo = itemView.findViewById(R.id.g_photo);
            qualityImage = itemView.findViewById(R.id.qualityImage);
            eva_user_name=itemView.findViewById(R.id.eva_user_name);
            replyTiem=itemView.findViewById(R.id.replyTiem);
            zanText=itemView.findViewById(R.id.zanText);
            eva_context=itemView.findViewById(R.id.eva_context);
            yanText=itemView.findViewById(R.id.yanText);
            msgText=itemView.findViewById(R.id.msgText);
        }
    }
}
