/*
 * Binds the same kind of string-keyed maps as the coupon list to rows of item_nearby_shop_cut,
 * following the same path. Rows are inflated once into Myholder. Each bind then loads the shop
 * image with Glide, fills texts from the map at that position, sets a medal badge and toggles the
 * recommendation and activity views. Row taps go with their position to Click. The shop name here
 * is written into the shopCouponName view, and only matching medal values change the brand label
 * and badge.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.utils.GlideRoundTransform;
import cn.mitanor.utils.ShangshabanRotateTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;
import java.util.Map;

public class NearbyShopCutAdapter extends RecyclerView.Adapter<NearbyShopCutAdapter.Myholder>{


    /**
     * Inflates rows and owns the Glide requests, tying image loads to this activity's lifecycle.
     */
    private FragmentActivity mContext;
    /**
     * One map per row, read by key; a null list counts as zero rows.
     */
    private List<Map<String, Object>> mDatas;//存储数据
    private NearbyShopCutAdapter.Click mClick;//点击监听接口事件

    public NearbyShopCutAdapter(FragmentActivity mContext, List<Map<String, Object>> listdata, Click mClick) {
        this.mContext = mContext;
        this.mDatas = listdata;
        this.mClick = mClick;
    }

    @Override
    public NearbyShopCutAdapter.Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the root's layout params resolve.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_nearby_shop_cut, parent, false);
        Myholder model = new Myholder(view);

        return model;
    }

    @Override
    public void onBindViewHolder(final NearbyShopCutAdapter.Myholder holder, final int position) {
        // A null or empty shopImage skips the load, cancels any pending one and clears the image. Loads
        // bypass the memory cache, use the disk cache, crop before rounding (radius 4) and fall
        // back to the error image only on failure.
        if (mDatas.get(position).get("shopImage")!=null&&mDatas.get(position).get("shopImage").toString().length()!=0)           Glide.with(mContext)
                .load(mDatas.get(position).get("shopImage").toString())
                .asBitmap()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4))
                .error(R.mipmap.hongbailogo)
                .into(holder.shopImage);
        else {
            Glide.clear(holder.shopImage);
            holder.shopImage.setImageDrawable(null);
        }
        // The value under shopName goes into the shopCouponName view; like the texts after it, it
        // is set only for a non-null, non-empty value and otherwise left as shown.
        if ( mDatas.get(position).get("shopName")!=null&&mDatas.get(position).get("shopName").toString().length()!=0)  holder.shopCouponName.setText(mDatas.get(position).get("shopName").toString());
        if (mDatas.get(position).get("shopScore")!=null&&mDatas.get(position).get("shopScore").toString().length()!=0)          holder.shopScore.setText(mDatas.get(position).get("shopScore").toString());
        if (mDatas.get(position).get("shopType")!=null&&mDatas.get(position).get("shopType").toString().length()!=0)              holder.shopType.setText(mDatas.get(position).get("shopType").toString());
        // Only 金牌, 银牌 and 铜牌 change the row: 银牌, for example, becomes the label 银牌商家 with the
        // yinpai badge. Any other value, or none, leaves label and badge unchanged, since there is
        // no else branch here.
        if (mDatas.get(position).get("shopBrandText")!=null&&mDatas.get(position).get("shopBrandText").toString().length()!=0)     {
        if (mDatas.get(position).get("shopBrandText").toString().equals("金牌")){
            String mState=mDatas.get(position).get("shopBrandText").toString()+"商家";
            holder.shopBrandText.setText(mState);
            holder.shopBrand.setBackgroundResource(R.mipmap.jinpai);
        }else if (mDatas.get(position).get("shopBrandText").toString().equals("银牌")){
            String mState=mDatas.get(position).get("shopBrandText").toString()+"商家";
            holder.shopBrandText.setText(mState);
            holder.shopBrand.setBackgroundResource(R.mipmap.yinpai);
        }else if (mDatas.get(position).get("shopBrandText").toString().equals("铜牌")){
            String mState=mDatas.get(position).get("shopBrandText").toString()+"商家";
            holder.shopBrandText.setText(mState);
            holder.shopBrand.setBackgroundResource(R.mipmap.tongpa);
        } }
        if (mDatas.get(position).get("shopDistance")!=null&&mDatas.get(position).get("shopDistance").toString().length()!=0)          holder.shopDistance.setText(mDatas.get(position).get("shopDistance").toString());
        // "0" hides the recommendation tag and any other non-empty value shows it; an absent value
        // leaves visibility alone.
        if (mDatas.get(position).get("isRecommed")!=null&&mDatas.get(position).get("isRecommed").toString().length()!=0)     {
            if (mDatas.get(position).get("isRecommed").toString().equals("0")){
                holder.rotateTextView.setVisibility(View.GONE);
            }else {
                holder.rotateTextView.setVisibility(View.VISIBLE);
            }
        }
        // status drives the activity icon the same way: "0" hides it, other values show it.
        if (mDatas.get(position).get("status")!=null&&mDatas.get(position).get("status").toString().length()!=0)     {
            if (mDatas.get(position).get("status").toString().equals("0")){
                holder.shopActivity.setVisibility(View.GONE);
            }else {
                holder.shopActivity.setVisibility(View.VISIBLE);
            }
        }

        // Replaced on each bind so a tap reports this holder's current position; the callback must
        // be non-null.
        holder.itemNearby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClick.onClick(view, position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // With no list there are no rows, so onBindViewHolder is never reached with a null mDatas.
        if (mDatas == null) {
            return 0;
        } else {
            return mDatas.size();
        }
    }

    //接口
    public interface Click {
        /**
         * Receives the itemNearby view and the position captured when the row was last bound.
         */
        void onClick(View v, int position);

    }


    /**
     * Caches the row's views found once per inflation; the casts must match the view types in
     * item_nearby_shop_cut or the constructor throws ClassCastException.
     */
    static class Myholder extends RecyclerView.ViewHolder {
        private RelativeLayout robCoupon,cutPrice;
        private ImageView ImageSurplus;
        private RelativeLayout itemNearby;
        private ImageView shopImage;//商家头像
        private ShangshabanRotateTextView rotateTextView;//推广
        private TextView shopCouponName;//名牌优惠券   原价¥79.80
        private TextView shopName;//商店标题
        private TextView shopScore;//4
        private TextView shopType;//自助餐
        private TextView shopBrandText;//金牌商家
        private ImageView shopBrand;//金牌商家logo
        private TextView shopDistance;//1.25k
        private ImageView shopActivity;//每限制活动展示



        public Myholder(View itemView) {
            super(itemView);
            robCoupon= (RelativeLayout) itemView.findViewById(R.id.robCoupon);
            cutPrice= (RelativeLayout) itemView.findViewById(R.id.cutPrice);
            ImageSurplus= (ImageView) itemView.findViewById(R.id.ImageSurplus);
            itemNearby= (RelativeLayout) itemView.findViewById(R.id.itemNearby);
            shopImage= (ImageView) itemView.findViewById(R.id.shopImage);
            rotateTextView= (ShangshabanRotateTextView) itemView.findViewById(R.id.rotateTextView);
            shopCouponName= (TextView) itemView.findViewById(R.id.shopCouponName);
            shopName= (TextView) itemView.findViewById(R.id.shopName);
            shopScore= (TextView) itemView.findViewById(R.id.shopScore);
            shopType= (TextView) itemView.findViewById(R.id.shopType);
            shopBrandText= (TextView) itemView.findViewById(R.id.shopBrandText);
            shopBrand= (ImageView) itemView.findViewById(R.id.shopBrand);
            shopDistance= (TextView) itemView.findViewById(R.id.shopDistance);
            shopActivity= (ImageView) itemView.findViewById(R.id.shopActivity);
        }
    }
}
