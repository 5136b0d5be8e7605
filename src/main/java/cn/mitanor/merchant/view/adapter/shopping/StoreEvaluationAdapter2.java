/*
 * Binds a list of user evaluations into item_evaluation2 rows, one row per map in mDatas. Each row
 * shows avatar, name, score, time, text, an optional merchant reply and shop details, all read
 * from fixed string keys. The row's photos come from bean, a separate list that must line up with
 * mDatas by index; they are turned into "url" maps and handed to a new StroePhotoAdapter inside
 * the row's grid. A tap on the eva_r area reports the row position through Click, and setLs_bean
 * swaps the photo lists when the data is reloaded.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.CommentListBean;
import cn.mitanor.merchant.view.activity.shopping.my.MyEvaluationActivity;
import cn.mitanor.utils.CircleImageView;
import cn.mitanor.utils.CustomRoundAngleImageView;
import cn.mitanor.utils.util.SodukuGridView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreEvaluationAdapter2 extends RecyclerView.Adapter<StoreEvaluationAdapter2.Myholder> {

    /**
     * Used as the inflater context, as the Glide request owner and as the context of each nested
     * photo adapter.
     */
    private MyEvaluationActivity mContext;
    /**
     * One map per row; bind reads keys such as "circleImageView", "score", "replyContext" and
     * "shopName". The list is held by reference, so the caller's later edits show after a notify
     * call.
     */
    private List<Map<String,Object>> mDatas;
    /**
     * Photo lists indexed in step with mDatas: entry i holds the images for row i.
     */
    private List<List<CommentListBean.ImageBean>> bean;
    /**
     * Rebuilt on every bind, so it only ever holds the URLs of the row bound last.
     */
    private List<Map<String,Object>> mUrlDatas;
    /**
     * Passed unchanged into every nested StroePhotoAdapter, so photo taps from all rows reach the
     * same listener.
     */
    private StroePhotoAdapter.PhotoListener listener;
    private Click mClick;

    /**
     * Stores the given lists and callbacks by reference without copying them.
     */
    public StoreEvaluationAdapter2(MyEvaluationActivity Context, List<List<CommentListBean.ImageBean>> bean, List<Map<String,Object>> mDatas,StroePhotoAdapter.PhotoListener listener,Click Click) {
        this.mContext = Context;
        this.mDatas = mDatas;
        this.bean = bean;
        this.listener = listener;
        this.mClick = Click;
    }

    /**
     * With isclean true and an existing list, the contents are replaced in place, which also
     * changes the list the caller passed to the constructor. Otherwise the field simply points at
     * ls_bean. Neither branch notifies the adapter, so the caller must do that before rows are
     * redrawn.
     */
    public void setLs_bean(List<List<CommentListBean.ImageBean>> ls_bean, boolean isclean){
        if (isclean){
            if (bean != null){
                bean.clear();
                bean.addAll(ls_bean);
            }else {
                bean = ls_bean;
            }
        }else {
            bean = null;
            bean = ls_bean;
        }
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_evaluation2, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {
        // A fresh list per bind gives each nested photo adapter its own data, so rows bound
        // earlier keep their photos.
        mUrlDatas = new ArrayList<>();
        // Each field is set only when its value is non-null and non-empty. Otherwise the view
        // is cleared, so a recycled holder does not show another row's content.
        if (mDatas.get(position).get("circleImageView") != null && mDatas.get(position).get("circleImageView").toString().length() != 0){
            Glide.with(mContext)
                    .load(mDatas.get(position).get("circleImageView"))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.circleImageView);
        }else {
            Glide.with(mContext).load((String) null).into(holder.circleImageView);
        }
        if (mDatas.get(position).get("eva_user_name") != null && mDatas.get(position).get("eva_user_name").toString().length() != 0){
            holder.eva_user_name.setText(mDatas.get(position).get("eva_user_name").toString());
        }else {
            holder.eva_user_name.setText("");
        }
        if (mDatas.get(position).get("score") != null && mDatas.get(position).get("score").toString().length() != 0){
            // The score is wrapped in a label, e.g. a value of 4 shows as "评分:4分".
            holder.score.setText("评分:"+mDatas.get(position).get("score").toString()+"分");
        }else {
            holder.score.setText("");
        }
        if (mDatas.get(position).get("replyTiem") != null && mDatas.get(position).get("replyTiem").toString().length() != 0){
            holder.evaluationTiem.setText(mDatas.get(position).get("replyTiem").toString());
        }else {
            holder.evaluationTiem.setText("");
        }
        if (mDatas.get(position).get("eva_context") != null && mDatas.get(position).get("eva_context").toString().length() != 0){
            holder.eva_context.setText(mDatas.get(position).get("eva_context").toString());
        }else {
            holder.eva_context.setText("");
        }
        if (mDatas.get(position).get("replyContext") != null && mDatas.get(position).get("replyContext").toString().length() != 0){
            holder.reply_context.setText("商家回复："+mDatas.get(position).get("replyContext").toString());
            holder.replr_re.setVisibility(View.VISIBLE);
        }else {
            // When there is no reply, only the container is hidden; reply_context keeps its old
            // text but is not visible.
            holder.replr_re.setVisibility(View.GONE);
        }

        if (mDatas.get(position).get("shopImage") != null && mDatas.get(position).get("shopImage").toString().length() != 0){
            Glide.with(mContext)
                    .load(mDatas.get(position).get("shopImage"))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.shopImage);
        }else {
            Glide.with(mContext).load((String) null).into(holder.shopImage);
        }
        if (mDatas.get(position).get("shopName") != null && mDatas.get(position).get("shopName").toString().length() != 0){
            holder.shopName.setText(mDatas.get(position).get("shopName").toString());
        }else {
            holder.shopName.setText("");
        }
        if (mDatas.get(position).get("shopType") != null && mDatas.get(position).get("shopType").toString().length() != 0){
            holder.shopType.setText(mDatas.get(position).get("shopType").toString());
        }else {
            holder.shopType.setText("");
        }
        if (mDatas.get(position).get("shopArea") != null && mDatas.get(position).get("shopArea").toString().length() != 0){
            holder.shopArea.setText(mDatas.get(position).get("shopArea").toString());
        }else {
            holder.shopArea.setText("");
        }
        mUrlDatas.clear();
        // Throws if bean is null or shorter than mDatas. A null entry or an empty list sets an
        // adapter with no photos.
        List<CommentListBean.ImageBean> bb = bean.get(position);
        // Each ImageBean becomes a one-entry map under "url"; three images give three maps in
        // order.
        if(bb != null){
            if(bb.size() != 0){
                for (int i = 0;i < bb.size();i++){
                    Map<String,Object> map = new HashMap<>();
                    map.put("url",bb.get(i).getUrl());
                    mUrlDatas.add(map);
                }
            }
        }
        // A new photo adapter is created on every bind instead of updating the old one.
        StroePhotoAdapter adapter = new StroePhotoAdapter(mContext, mUrlDatas,listener);
        holder.g_photo.setAdapter(adapter);
        // The listener is set again on each bind, so it carries the position this holder was bound
        // at.
        holder.eva_r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClick.onClick1(view,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null mDatas counts as an empty list.
        return mDatas != null? mDatas.size() : 0;
    }

    /**
     * Looks up each child view once when the row is inflated, so binding does not search the view
     * tree again.
     */
    static class Myholder extends RecyclerView.ViewHolder {
        private RelativeLayout eva_r;
        private RelativeLayout replr_re;
        private CircleImageView circleImageView;
        private SodukuGridView g_photo;
        private TextView score;
        private TextView eva_user_name;
        private TextView replyTiem;
        private TextView zanText;
        private TextView eva_context;
        private TextView yanText;
        private TextView msgText;
        private TextView evaluationTiem;
        private TextView reply_context;

        private CustomRoundAngleImageView shopImage;//商品
        private TextView shopName ;//商品名称
        private TextView shopType ;//商品类别
        private TextView shopArea ;//商品地理区域
        private TextView reply_btu ;//回复
        public Myholder(View itemView) {
            super(itemView);
            eva_r = itemView.findViewById(R.id.eva_r);
            replr_re = itemView.findViewById(R.id.replr_re);
            circleImageView = itemView.findViewById(R.id.circleImageView);
            g_photo = itemView.findViewById(R.id.g_photo);
            score = itemView.findViewById(R.id.score);
            eva_user_name = itemView.findViewById(R.id.eva_user_name);
            replyTiem = itemView.findViewById(R.id.replyTiem);
            zanText = itemView.findViewById(R.id.zanText);
            eva_context = itemView.findViewById(R.id.eva_context);
            yanText = itemView.findViewById(R.id.yanText);
            msgText = itemView.findViewById(R.id.msgText);
            evaluationTiem = itemView.findViewById(R.id.evaluationTiem);
            reply_context = itemView.findViewById(R.id.reply_context);

            shopImage = itemView.findViewById(R.id.shopImage);
            shopName = itemView.findViewById(R.id.shopName);
            shopType = itemView.findViewById(R.id.shopType);
            shopArea = itemView.findViewById(R.id.shopArea);
        }
    }
    /**
     * Called with the tapped view and the row position it was bound at.
     */
    public interface Click{
        void onClick1(View view, int pos);
    }
}
