/*
 * Shows store evaluations in item_store_evaluation rows for the cut-price details screen. Each row
 * is a map in mDatas with avatar, name, time, text and a "quality" flag that controls a badge.
 * Photos come from bean, a separate list that must match mDatas by index; each row's images become
 * "url" maps for a fresh StroePhotoAdapter in the row's grid. setLs_bean replaces those photo
 * lists when the data changes.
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
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.StoreCutPriceDetailsActivity;
import cn.mitanor.utils.CircleImageView;
import cn.mitanor.utils.util.SodukuGridView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreEvaluationCutAdapter extends RecyclerView.Adapter<StoreEvaluationCutAdapter.Myholder> {

    /**
     * Serves as the inflater context, the Glide owner and the context of each nested photo
     * adapter.
     */
    private StoreCutPriceDetailsActivity mContext;
    /**
     * One map per evaluation row, read by fixed keys; the list is shared with the caller, not
     * copied.
     */
    private List<Map<String,Object>> mDatas;
    /**
     * Entry i holds the images of row i, so it must stay aligned with mDatas.
     */
    private List<List<EvaluationManagementBean.ImageBean>> bean;
    /**
     * Recreated on each bind and only reflects the most recent row.
     */
    private List<Map<String,Object>> mUrlDatas;
    /**
     * Handed as-is to every nested photo adapter.
     */
    private StroePhotoAdapter.PhotoListener listener;
    private Click mClick;

    public StoreEvaluationCutAdapter(StoreCutPriceDetailsActivity Context, List<List<EvaluationManagementBean.ImageBean>> bean, List<Map<String,Object>> mDatas,StroePhotoAdapter.PhotoListener listener,Click Click) {
        this.mContext = Context;
        this.mDatas = mDatas;
        this.bean = bean;
        this.listener = listener;
        this.mClick = Click;
    }

    /**
     * isclean true refills the existing list in place, which the caller also holds; isclean false,
     * or no list yet, just adopts ls_bean. The adapter is not notified here, so the caller must
     * trigger a redraw.
     */
    public void setLs_bean(List<List<EvaluationManagementBean.ImageBean>> ls_bean, boolean isclean){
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
        // The view is inflated with parent only for layout params; RecyclerView attaches it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_store_evaluation, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {
        // Each bind gets its own URL list so the photo adapter built below does not share data
        // with other rows.
        mUrlDatas = new ArrayList<>();
        // A null or empty value clears its view, so a recycled holder does not keep the previous
        // row's text or image.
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
        if (mDatas.get(position).get("replyTiem") != null && mDatas.get(position).get("replyTiem").toString().length() != 0){
            holder.replyTiem.setText(mDatas.get(position).get("replyTiem").toString());
        }else {
            holder.replyTiem.setText("");
        }
        if (mDatas.get(position).get("eva_context") != null && mDatas.get(position).get("eva_context").toString().length() != 0){
            holder.eva_context.setText(mDatas.get(position).get("eva_context").toString());
        }else {
            holder.eva_context.setText("");
        }

        // Only "1" shows the badge. Any other non-empty value hides it as INVISIBLE, which keeps
        // its space. A missing or empty value hides it the same way.
        if (mDatas.get(position).get("quality") != null && mDatas.get(position).get("quality").toString().length() != 0){
            // The flag is compared as a string, so a numeric 1 stored in the map also matches
            // through toString().
            if (mDatas.get(position).get("quality").toString().equals("1")) {
                holder.qualityImage.setVisibility(View.VISIBLE);
            }else {
                holder.qualityImage.setVisibility(View.INVISIBLE);
            }
        }else {
            holder.qualityImage.setVisibility(View.INVISIBLE);
        }
        mUrlDatas.clear();
        // Throws if bean is null or shorter than mDatas. A null entry or an empty list sets an
        // adapter with no photos.
        if(bean.get(position) != null){
            List<EvaluationManagementBean.ImageBean> bb =  bean.get(position);
            if(bb.size() != 0){
                // Images are copied in order, one "url" map per image; a row with two images gives
                // a list of two maps.
                for (int i = 0;i < bb.size();i++){
                    Map<String,Object> map = new HashMap<>();
                    map.put("url",bb.get(i).getUrl());
                    mUrlDatas.add(map);
                }
            }
        }
        // A new nested adapter replaces whatever the recycled grid showed before.
        StroePhotoAdapter adapter = new StroePhotoAdapter(mContext, mUrlDatas,listener);
        holder.g_photo.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // Reports zero rows when mDatas is null.
        return mDatas != null? mDatas.size() : 0;
    }

    /**
     * Child views are found once per inflated row and reused on every later bind.
     */
    static class Myholder extends RecyclerView.ViewHolder {
        private CircleImageView circleImageView;
        private SodukuGridView g_photo;
        private TextView eva_user_name;
        private ImageView qualityImage;
        private TextView replyTiem;
        private TextView zanText;
        private TextView eva_context;
        private TextView yanText;
        private TextView msgText;

        public Myholder(View itemView) {
            super(itemView);
            circleImageView = itemView.findViewById(R.id.circleImageView);
            g_photo = itemView.findViewById(R.id.g_photo);
            qualityImage = itemView.findViewById(R.id.qualityImage);
            eva_user_name = itemView.findViewById(R.id.eva_user_name);
            replyTiem = itemView.findViewById(R.id.replyTiem);
            zanText = itemView.findViewById(R.id.zanText);
            eva_context = itemView.findViewById(R.id.eva_context);
            yanText = itemView.findViewById(R.id.yanText);
            msgText = itemView.findViewById(R.id.msgText);
        }
    }
    /**
     * Receives the tapped view and the row position.
     */
    public interface Click{
        void onClick1(View view, int pos);
    }
}
