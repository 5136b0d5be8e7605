/*
 * Feeds a RecyclerView with shop coupon rows built from a list of string-keyed maps, one map per
 * row. onCreateViewHolder inflates item_nearby_shop_coupon and wraps it in Myholder, which looks
 * up the row's views once. onBindViewHolder then reads the map at the bound position, loads the
 * shop image through Glide, fills the texts, picks a medal badge and toggles the recommendation
 * and activity views. A tap on the row goes, with that position, to the Click callback given to
 * the constructor. The list is kept by reference, so the caller's later edits show up once the
 * adapter is notified.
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

public class NearbyShopCouponAdapter extends RecyclerView.Adapter<NearbyShopCouponAdapter.Myholder>{


    /**
     * Used both to inflate rows and as the Glide request owner, which ties image loads to this
     * activity's lifecycle.
     */
    private FragmentActivity mContext;
    /**
     * Each map is one row, read by key and turned to text with toString(); the list may be null,
     * which getItemCount reports as zero rows.
     */
    private List<Map<String, Object>> mDatas;//存储数据
    /**
     * Called on row taps without a null check, so a tap needs a non-null callback.
     */
    private NearbyShopCouponAdapter.Click mClick;//点击监听接口事件

    public NearbyShopCouponAdapter(FragmentActivity mContext, List<Map<String, Object>> listdata, Click mClick) {
        this.mContext = mContext;
        this.mDatas = listdata;
        this.mClick = mClick;
    }

    @Override
    public NearbyShopCouponAdapter.Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false lets the root take the parent's layout
        // params while RecyclerView does the attaching itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_nearby_shop_coupon, parent, false);
        Myholder model = new Myholder(view);

        return model;
    }

    @Override
    public void onBindViewHolder(final NearbyShopCouponAdapter.Myholder holder, final int position) {
        // If shopImage is null or empty, no load starts and the view's image is cleared.
        // The memory cache is skipped but the disk cache keeps everything, so a rebind reads from
        // disk. CenterCrop runs before the rounding transform (radius 4). The error image appears
        // only when a load fails.
        if (mDatas.get(position).get("shopImage")!=null&&mDatas.get(position).get("shopImage").toString().length()!=0)           Glide.with(mContext)
                .load(mDatas.get(position).get("shopImage").toString())
                .asBitmap()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4))
                .error(R.mipmap.hongbailogo)
                .into(holder.shopImage);
        else { Glide.clear(holder.shopImage); holder.shopImage.setImageDrawable(null); }
        // Each of these texts is written only when its value is non-null and non-empty after
        // toString(); otherwise the view keeps what it already shows. A numeric score of 4, for
        // example, is shown as "4".
        if (mDatas.get(position).get("shopCouponName")!=null&&mDatas.get(position).get("shopCouponName").toString().length()!=0)     holder.shopCouponName.setText(mDatas.get(position).get("shopCouponName").toString());
        if ( mDatas.get(position).get("shopName")!=null&&mDatas.get(position).get("shopName").toString().length()!=0)  holder.shopName.setText(mDatas.get(position).get("shopName").toString());
        if (mDatas.get(position).get("shopScore")!=null&&mDatas.get(position).get("shopScore").toString().length()!=0)          holder.shopScore.setText(mDatas.get(position).get("shopScore").toString());
        if (mDatas.get(position).get("shopType")!=null&&mDatas.get(position).get("shopType").toString().length()!=0)              holder.shopType.setText(mDatas.get(position).get("shopType").toString());
        // Only 金牌, 银牌 and 铜牌 are matched. The label appends 商家, so 金牌 becomes 金牌商家, and the
        // matching badge is set. Any other value, or none, clears both label and badge.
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
        } else { holder.shopBrandText.setText(""); holder.shopBrand.setBackgroundResource(0); } }
        else { holder.shopBrandText.setText(""); holder.shopBrand.setBackgroundResource(0); }
        // Distance is shown as given, with no formatting or unit added here.
        if (mDatas.get(position).get("shopDistance")!=null&&mDatas.get(position).get("shopDistance").toString().length()!=0)          holder.shopDistance.setText(mDatas.get(position).get("shopDistance").toString());
        // The recommendation tag is hidden only for the exact string "0"; any other non-empty
        // value such as "1" shows it, and a missing value leaves its visibility as it was.
        if (mDatas.get(position).get("isRecommed")!=null&&mDatas.get(position).get("isRecommed").toString().length()!=0)     {
            if (mDatas.get(position).get("isRecommed").toString().equals("0")){
                holder.rotateTextView.setVisibility(View.GONE);
            }else {
                holder.rotateTextView.setVisibility(View.VISIBLE);
            }
        }
        // Same rule for the activity icon driven by status: "0" hides it, any other value shows
        // it, and nothing changes when the key is absent.
        if (mDatas.get(position).get("status")!=null&&mDatas.get(position).get("status").toString().length()!=0)     {
            if (mDatas.get(position).get("status").toString().equals("0")){
                holder.shopActivity.setVisibility(View.GONE);
            }else {
                holder.shopActivity.setVisibility(View.VISIBLE);
            }
        }
        // A new listener is set on every bind, so the position it reports is the one from this
        // holder's latest bind; a holder rebound from row 2 to row 9 reports 9.
        holder.itemNearby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClick.onClick(view, position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // With zero items RecyclerView never calls onBindViewHolder, which would otherwise read
        // from the null mDatas.
        if (mDatas == null) {
            return 0;
        } else {
            return mDatas.size();
        }
    }

    //接口
    public interface Click {
        /**
         * Called with the tapped itemNearby view and the position captured when the row was last
         * bound.
         */
        void onClick(View v, int position);

    }


    /**
     * Holds the row's views, looked up once at inflation so binds avoid repeated findViewById
     * calls; each cast must match the view type in the layout or construction throws
     * ClassCastException.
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
