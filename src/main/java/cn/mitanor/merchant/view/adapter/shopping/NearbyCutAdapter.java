/*
 * Binds a list of key-value maps to rows of the R.layout.item_cut_nearby layout in a RecyclerView,
 * one map per row. onCreateViewHolder inflates the row and wraps it in Myholder, which looks up
 * every child view once. onBindViewHolder then reads the map at the row's position and fills only
 * the views whose key holds a non-empty value. A tap on a row is passed to the Click callback
 * given to the constructor, together with the position at which the row was bound.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.graphics.Paint;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.utils.AutoFitTextView;
import cn.mitanor.utils.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;
import java.util.Map;

public class NearbyCutAdapter extends RecyclerView.Adapter<NearbyCutAdapter.Myholder>{
    private FragmentActivity mContext;
    /**
     * Held as the caller passed it; getItemCount reads its size on each call, and a null list
     * gives zero rows.
     */
    private List<Map<String,Object>> mDatas;
    /**
     * Invoked from every row's click listener, so it must be non-null before any row is tapped.
     */
    private NearbyCutAdapter.Click mClick;
    public NearbyCutAdapter(FragmentActivity context, List<Map<String,Object>> datas, NearbyCutAdapter.Click click){
        this.mContext = context;
        this.mDatas = datas;
        this.mClick = click;
    }
    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        //获取View对象
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_cut_nearby, parent, false);
        NearbyCutAdapter.Myholder myholder = new NearbyCutAdapter.Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(NearbyCutAdapter.Myholder holder, final int position) {


        // A status of "1" shows huodongImage and any other non-empty value makes it INVISIBLE, so
        // it still takes up layout space; a null or empty status leaves the view as it was last
        // bound.
        if (mDatas.get(position).get("status")!=null&&mDatas.get(position).get("status").toString().length()!=0){
            if (mDatas.get(position).get("status").toString().equals("1")){
                holder.huodongImage.setVisibility(View.VISIBLE);
            }else {
                holder.huodongImage.setVisibility(View.INVISIBLE);
            }
        }
        if (mDatas.get(position).get("name")!=null&&mDatas.get(position).get("name").toString().length()!=0){
            holder.cutShopName.setText(mDatas.get(position).get("name").toString());//商店名
        }
        // Once leaveNum is present, totalNum must also hold an integer string: parseInt throws
        // NumberFormatException on text such as "10.5", and a missing totalNum fails at toString.
        if (mDatas.get(position).get("leaveNum")!=null&&mDatas.get(position).get("leaveNum").toString().length()!=0){
            holder.leftsum.setText(mDatas.get(position).get("leaveNum").toString());
            // The bar draws leaveNum against totalNum, so totalNum 10 with leaveNum 3 fills three
            // tenths of it.
            holder.progress_bar_healthy.setMax(Integer.parseInt(mDatas.get(position).get("totalNum").toString()));
            holder.progress_bar_healthy.setProgress(Integer.parseInt(mDatas.get(position).get("leaveNum").toString()));
            // The check after this one sets yijieshu again and so decides the final state. For
            // example, leaveNum "0" with totalNum 5 first makes yijieshu VISIBLE, then the
            // equality test makes it GONE.
            if (mDatas.get(position).get("leaveNum").toString().equals("0")){
                holder.yijieshu.setVisibility(View.VISIBLE);
            }else {
                holder.yijieshu.setVisibility(View.GONE);
            }
            // Compares the parsed integers, so yijieshu ends up VISIBLE only when leaveNum equals
            // totalNum; for example, 8 of 8 shows it and 3 of 8 hides it.
            if (Integer.parseInt(mDatas.get(position).get("totalNum").toString())==Integer.parseInt(mDatas.get(position).get("leaveNum").toString())){
                holder.yijieshu.setVisibility(View.VISIBLE);
            }else {
                holder.yijieshu.setVisibility(View.GONE);
            }
        }
        if (mDatas.get(position).get("totalNum")!=null&&mDatas.get(position).get("totalNum").toString().length()!=0){
            // The leading "/" lets rightsum read on from leftsum, giving a display such as 3/10.
            holder.rightsum.setText("/"+mDatas.get(position).get("totalNum").toString());//总数
        }
        if (mDatas.get(position).get("present")!=null&&mDatas.get(position).get("present").toString().length()!=0){
            holder.cutMoney.setText("¥ "+mDatas.get(position).get("present").toString());//价格
        }
        if (mDatas.get(position).get("original")!=null&&mDatas.get(position).get("original").toString().length()!=0){
            holder.originalPrice.setText("¥ "+mDatas.get(position).get("original").toString());//原价
            // ORs the strike-through bit into the existing paint flags, so other flags are kept
            // and binding the same view again changes nothing.
            holder.originalPrice.getPaint().setFlags(holder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        if (mDatas.get(position).get("headImage")!=null&&mDatas.get(position).get("headImage").toString().length()!=0){
            if (mDatas.get(position).get("headImage")!=null&&mDatas.get(position).get("headImage").toString().length()!=0){
                // Loads the URL as a bitmap without using the memory cache but with disk caching.
                // It center-crops the image, then applies GlideRoundTransform with 4. If the load
                // fails, R.mipmap.hongbailogo is shown.
                Glide.with(mContext).load(mDatas.get(position).get("headImage").toString())
                        .asBitmap()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4))
                        .error(R.mipmap.hongbailogo)
                        .into(holder.cutshopImage);//头像
            }
        }
        // A new listener is set on every bind and captures the position of that bind, which is the
        // value mClick receives.
        holder.item_nearby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClick.onClick(v,position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return mDatas!=null?mDatas.size():0;
    }

    /**
     * Looks up each child view once per inflated row, so that binds which reuse the holder do not
     * search the view tree again.
     */
    static class Myholder extends RecyclerView.ViewHolder {
        RelativeLayout yijieshu;
        RelativeLayout item_nearby;
        ProgressBar progress_bar_healthy;
        ImageView cutshopImage;//商家头像
        ImageView huodongImage;//有无活动
        AutoFitTextView cutShopName;//商家名称
        TextView cutType;//优惠种类
        TextView cutMoney;//优惠价格
        TextView originalPrice;//原价
        TextView leftsum,rightsum;//剩余数量 / 总数
        public Myholder(View itemView) {
            super(itemView);
            yijieshu= (RelativeLayout) itemView.findViewById(R.id.yijieshu);
            item_nearby= (RelativeLayout) itemView.findViewById(R.id.item_nearby);
            progress_bar_healthy= (ProgressBar) itemView.findViewById(R.id.progress_bar_healthy);
            cutshopImage= (ImageView) itemView.findViewById(R.id.cutshopImage);
            huodongImage= (ImageView) itemView.findViewById(R.id.huodongImage);
            cutShopName= (AutoFitTextView) itemView.findViewById(R.id.cutShopName);
            cutType= (TextView) itemView.findViewById(R.id.cutType);
            cutMoney= (TextView) itemView.findViewById(R.id.cutMoney);
            originalPrice= (TextView) itemView.findViewById(R.id.originalPrice);
            leftsum= (TextView) itemView.findViewById(R.id.leftsum);
            rightsum= (TextView) itemView.findViewById(R.id.rightsum);
        }
    }

    /**
     * Receives the tapped row view and its bind-time position; the adapter calls it only from the
     * item_nearby click listener.
     */
    public interface Click{
        public void onClick(View view, int position);
    }
}
