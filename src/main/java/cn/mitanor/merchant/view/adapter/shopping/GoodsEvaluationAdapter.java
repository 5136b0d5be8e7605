/*
 * Lists product reviews, one row per data map, showing the product image, name and price, the
 * status label, the reviewer's avatar and name, the score, the time, the comment text and a grid
 * of review photos. The photos come from a second list, bean, read at the same position, so bean
 * must line up with mDatas row for row. Each bind turns that row's image beans into maps with a
 * url key and installs a new StroePhotoAdapter on the row's grid, passing on the photo listener
 * from the constructor. setLs_bean replaces or refills the photo list without notifying the
 * RecyclerView, and a tap on a row's eva_r area goes to Click.onClick1.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.CmsGoodscommenBean;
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

public class GoodsEvaluationAdapter extends RecyclerView.Adapter<GoodsEvaluationAdapter.Myholder> {
    private MyEvaluationActivity mContext;
    private List<Map<String, Object>> mDatas;
    /**
     * Reassigned on every bind; after binding it refers to the url list of the last row bound.
     */
    private List<Map<String, Object>> mUrlDatas;
    private Click mClick;
    /**
     * Passed unchanged to every row's photo adapter.
     */
    private StroePhotoAdapter.PhotoListener listener;
    /**
     * The outer index matches mDatas positions, and each inner list holds the images of one
     * review.
     */
    private List<List<CmsGoodscommenBean.CommentImageBean>> bean;

    public GoodsEvaluationAdapter(MyEvaluationActivity Context, List<List<CmsGoodscommenBean.CommentImageBean>> bean, List<Map<String, Object>> mDatas, StroePhotoAdapter.PhotoListener listener, Click click) {
        this.mContext = Context;
        this.mDatas = mDatas;
        this.bean = bean;
        this.listener = listener;
        this.mClick = click;
    }

    /**
     * With isclean true and an existing list, that same list object is emptied and refilled, so a
     * list passed to the constructor sees the change; otherwise the field simply points at
     * ls_bean. Neither path notifies RecyclerView, so the caller has to refresh the adapter
     * afterwards.
     */
    public void setLs_bean(List<List<CmsGoodscommenBean.CommentImageBean>> ls_bean, boolean isclean) {
        if (isclean) {
            if (bean != null) {
                bean.clear();
                bean.addAll(ls_bean);
            } else {
                bean = ls_bean;
            }
        } else {
            bean = null;
            bean = ls_bean;
        }
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_evaluation_goods, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {

        // A new list on each bind gives each row's photo adapter its own list object.
        mUrlDatas = new ArrayList<>();
        if (mDatas.get(position).get("status") != null && mDatas.get(position).get("status").toString().length() != 0) {
            // Status codes: "1" shows 活动中 (active), "2" shows 即将开始 (starting soon) and any other
            // value 已结束 (ended); each label carries a leading and a trailing space.
            if (mDatas.get(position).get("status").toString().equals("1")) {
                holder.shopType.setText(" 活动中 ");
            } else if (mDatas.get(position).get("status").toString().equals("2")) {
                holder.shopType.setText(" 即将开始 ");
            } else {
                holder.shopType.setText(" 已结束 ");
            }
        } else {
            // Each field from here on ends in an else that blanks the view, because holders are
            // reused and would otherwise keep what the previous row wrote.
            holder.shopType.setText("");
        }

        if (mDatas.get(position).get("presen") != null && mDatas.get(position).get("presen").toString().length() != 0) {
            // presen gets the yuan sign in front; for example 12.5 is shown as ¥ 12.5.
            holder.shopArea.setText("¥ " + mDatas.get(position).get("presen").toString());
        } else {
            holder.shopArea.setText("");
        }

        if ((mDatas.get(position).get("headImage") != null) && (mDatas.get(position).get("headImage").toString().length() != 0)) {
            // The raw map value is passed as the model, not its string form; DiskCacheStrategy.ALL
            // keeps both the source and the transformed result on disk.
            Glide.with(mContext).load(mDatas.get(position).get("headImage")).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.circleImageView);
        } else {
            // Loading a null model clears any image left in a recycled row.
            Glide.with(mContext).load((String) null).into(holder.circleImageView);
        }
        if ((mDatas.get(position).get("nickName") != null) && (mDatas.get(position).get("nickName").toString().length() != 0)) {
            holder.eva_user_name.setText(mDatas.get(position).get("nickName").toString());
        } else {
            holder.eva_user_name.setText("");
        }
        if ((mDatas.get(position).get("score") != null) && (mDatas.get(position).get("score").toString().length() != 0)) {

            // Example: a score of 4 is shown as 评分:4分.
            holder.score.setText("评分:" + mDatas.get(position).get("score").toString() + "分");

        } else {
            holder.score.setText("");
        }
        if ((mDatas.get(position).get("creatTime") != null) && (mDatas.get(position).get("creatTime").toString().length() != 0)) {

            // creatTime is shown exactly as stored, with no date formatting.
            holder.evaluationTiem.setText(mDatas.get(position).get("creatTime").toString());

        } else {
            holder.evaluationTiem.setText("");
        }
        if ((mDatas.get(position).get("commentContent") != null) && (mDatas.get(position).get("commentContent").toString().length() != 0)) {

            holder.eva_context.setText(mDatas.get(position).get("commentContent").toString());

        } else {
            holder.eva_context.setText("");
        }
        if ((mDatas.get(position).get("goodsImage") != null) && (mDatas.get(position).get("goodsImage").toString().length() != 0)) {
            // Same pattern as the avatar: the goods image when present, otherwise a null load that
            // clears the view.
            Glide.with(mContext).load(mDatas.get(position).get("goodsImage")).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.shopImage);
        } else {
            Glide.with(mContext).load((String) null).into(holder.shopImage);
        }
        if ((mDatas.get(position).get("goodsName") != null) && (mDatas.get(position).get("goodsName").toString().length() != 0)) {

            holder.shopName.setText(mDatas.get(position).get("goodsName").toString());

        } else {
            holder.shopName.setText("");
        }


        mUrlDatas.clear();
        // bean.get(position) fails if bean is shorter than mDatas. A null or empty entry installs
        // an adapter with no images.
        List<CmsGoodscommenBean.CommentImageBean> bb = bean.get(position);
        if (bb != null) {
            if ((!(bb.size() == 0))) {

                // Each image becomes a map with a single url key, in the same order as the beans.
                for (int i = 0; i < bb.size(); i++) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("url", bb.get(i).getUrl());
                    mUrlDatas.add(map);
                }
            }
        }
        // A new photo adapter is installed on each bind, replacing whatever the recycled grid
        // showed before.
        StroePhotoAdapter adapter = new StroePhotoAdapter(mContext, mUrlDatas, listener);
        holder.g_photo.setAdapter(adapter);

        // Only eva_r reacts to taps here; the captured position is the one bound this time.
        holder.eva_r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClick.onClick1(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {

        // A null list yields no rows.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Looks up every view of a review row once when the row is inflated, so binding does not
     * search the layout again.
     */
    static class Myholder extends RecyclerView.ViewHolder {
        private RelativeLayout eva_r;
        private TextView shopName;
        private TextView shopType;
        private TextView shopArea;
        private CustomRoundAngleImageView shopImage;
        private TextView evaluationTiem;
        private TextView eva_context;
        private SodukuGridView g_photo;
        private RelativeLayout replr_re;
        private TextView reply_btu;
        private TextView reply_context;
        private TextView eva_user_name;
        private CircleImageView circleImageView;
        private TextView score;
        private TextView replyTiem;
        private TextView zanText;
        private TextView yanText;
        private TextView msgText;
        public Myholder(View itemView) {
            super(itemView);
            eva_r = (RelativeLayout) itemView.findViewById(R.id.eva_r);
            replr_re = (RelativeLayout) itemView.findViewById(R.id.replr_re);
            circleImageView = (CircleImageView) itemView.findViewById(R.id.circleImageView);
            g_photo = (SodukuGridView) itemView.findViewById(R.id.g_photo);
            score = (TextView) itemView.findViewById(R.id.score);
            eva_user_name = (TextView) itemView.findViewById(R.id.eva_user_name);
            replyTiem = (TextView) itemView.findViewById(R.id.replyTiem);
            zanText = (TextView) itemView.findViewById(R.id.zanText);
            eva_context = (TextView) itemView.findViewById(R.id.eva_context);
            yanText = (TextView) itemView.findViewById(R.id.yanText);
            msgText = (TextView) itemView.findViewById(R.id.msgText);
            evaluationTiem = (TextView) itemView.findViewById(R.id.evaluationTiem);
            reply_context = (TextView) itemView.findViewById(R.id.reply_context);
            shopImage = (CustomRoundAngleImageView) itemView.findViewById(R.id.shopImage);
            shopName = (TextView) itemView.findViewById(R.id.shopName);
            shopType = (TextView) itemView.findViewById(R.id.shopType);
            shopArea = (TextView) itemView.findViewById(R.id.shopArea);
        }
    }

    /**
     * Callback from the constructor; onClick1 receives the tapped eva_r view and the row position.
     */
    public interface Click {
        void onClick1(View view, int position);
    }
}
