/*
 * Renders one row per shop map from item_merchant_meishi. Each row shows name, tier badge,
 * activity icon, type, sales, distance, coupon discount and amount, struck-through maximum and
 * original prices, cut price, a rounded, cropped image and a recommend label. The couponItem and
 * cutItem panels are shown or hidden depending on whether the map carries a coupon id and a
 * bargain id. onCreateViewHolder inflates a row and caches its views in Myholder, and
 * onBindViewHolder reads each value by key and writes its toString text. Taps on the row go to the
 * Click callback with the bound position.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.graphics.Paint;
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
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;
import java.util.Map;

public class MerchantMeiShiAdapter extends RecyclerView.Adapter<MerchantMeiShiAdapter.Myholder> {
    /**
     * Activity used to inflate rows and as the context for Glide and its transformations.
     */
    private FragmentActivity mContext;
    /**
     * Row data, one map per row; getItemCount treats a null list as zero rows.
     */
    private List<Map<String,Object>> mDatas;
    private Click mClick;

    /**
     * Receives the tapped row view and the position that row was bound with.
     */
    public interface Click{
        void onClick(View view, int position);
    }
    public MerchantMeiShiAdapter(FragmentActivity context, List<Map<String,Object>> datas, Click click){
        this.mContext = context;
        this.mDatas = datas;
        this.mClick = click;
    }
    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // but leaves attaching to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_merchant_meishi, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {
        // Text fields are written only when the key maps to a non-null value with non-empty text;
        // otherwise the view keeps what it already shows.
        if (mDatas.get(position).get("item_frag_recommend_name") != null && mDatas.get(position).get("item_frag_recommend_name").toString().length() != 0){
            holder.item_frag_recommend_name.setText(mDatas.get(position).get("item_frag_recommend_name").toString());
        }
        if (mDatas.get(position).get("shopName")!= null && mDatas.get(position).get("shopName").toString().length() != 0){
            holder.shopName.setText(mDatas.get(position).get("shopName").toString());
        }
        // The three recognised tier strings keep their text plus 商家 with a matching mipmap
        // (jinpai, yinpai, tongpa); any other, missing or empty value falls back to 铜牌商家 on
        // tongpa. For example 金牌 becomes 金牌商家 on jinpai.
        if (mDatas.get(position).get("shopBrandText")!= null && mDatas.get(position).get("shopBrandText").toString().length() != 0){
            if (mDatas.get(position).get("shopBrandText").toString().equals("金牌")){
                holder.shopBrandText.setText(mDatas.get(position).get("shopBrandText").toString()+"商家");
                holder.shopBrand.setBackgroundResource(R.mipmap.jinpai);
            }else if (mDatas.get(position).get("shopBrandText").toString().equals("银牌")){
                holder.shopBrandText.setText(mDatas.get(position).get("shopBrandText").toString()+"商家");
                holder.shopBrand.setBackgroundResource(R.mipmap.yinpai);
            }else if (mDatas.get(position).get("shopBrandText").toString().equals("铜牌")){
                holder.shopBrandText.setText(mDatas.get(position).get("shopBrandText").toString()+"商家");
                holder.shopBrand.setBackgroundResource(R.mipmap.tongpa);
            }else {
                holder.shopBrandText.setText("铜牌商家");
                holder.shopBrand.setBackgroundResource(R.mipmap.tongpa);
            }
        }else {
            holder.shopBrandText.setText("铜牌商家");
            holder.shopBrand.setBackgroundResource(R.mipmap.tongpa);
        }
        // Every map must hold bargainId and couponId, because equals is called on the value
        // directly; an empty string means the row has no bargain or coupon. cutItem is shown only
        // for a non-empty bargainId.
        if (mDatas.get(position).get("bargainId").equals("")){
            holder.cutItem.setVisibility(View.GONE);
        }else {
            holder.cutItem.setVisibility(View.VISIBLE);
        }
        // couponItem is shown only for a non-empty couponId.
        if (mDatas.get(position).get("couponId").equals("")){
            holder.couponItem.setVisibility(View.GONE);
        }else {
            holder.couponItem.setVisibility(View.VISIBLE);
        }
        // When both ids are set or both are empty, both panels are set together; mixed cases keep
        // the result of the two checks above, e.g. an empty bargainId with couponId 12 leaves
        // cutItem gone and couponItem visible.
        if (!mDatas.get(position).get("bargainId").equals("") && !mDatas.get(position).get("couponId").equals("")){
            holder.cutItem.setVisibility(View.VISIBLE);
            holder.couponItem.setVisibility(View.VISIBLE);
        }else if (mDatas.get(position).get("bargainId").equals("") && mDatas.get(position).get("couponId").equals("")){
            holder.cutItem.setVisibility(View.GONE);
            holder.couponItem.setVisibility(View.GONE);
        }
        // Only the exact text "1" shows the activity icon; any other non-empty status hides it,
        // and a missing status leaves visibility as it was.
        if(mDatas.get(position).get("status")!= null && mDatas.get(position).get("status").toString().length() != 0){
            if (mDatas.get(position).get("status").toString().equals("1")){
                holder.huodongImage.setVisibility(View.VISIBLE);
            }else {
                holder.huodongImage.setVisibility(View.GONE);
            }
        }
        if (mDatas.get(position).get("shopType")!= null && mDatas.get(position).get("shopType").toString().length() != 0){
            holder.shopType.setText(mDatas.get(position).get("shopType").toString());
        }
        if (mDatas.get(position).get("shopXing")!= null && mDatas.get(position).get("shopXing").toString().length() != 0){
            // Sales are prefixed with 销量:, so 35 shows as 销量:35.
            holder.shopXing.setText("销量:"+mDatas.get(position).get("shopXing").toString());
        }
        // With a non-empty cityName the text is city, middle dot, distance, e.g. "A·1.2km";
        // otherwise it is "· 距离1.2km". Without a distance the view is left unchanged.
        if (mDatas.get(position).get("shopDistance")!= null && mDatas.get(position).get("shopDistance").toString().length() != 0){
            if (mDatas.get(position).get("cityName")!= null && mDatas.get(position).get("cityName").toString().length() != 0){
                holder.shopDistance.setText(mDatas.get(position).get("cityName").toString()+"·"+mDatas.get(position).get("shopDistance").toString());
            }else {
                holder.shopDistance.setText("· 距离"+mDatas.get(position).get("shopDistance").toString());
            }
        }
        // The coupon discount gets the 折 suffix, so 8.8 shows as 8.8折.
        if (mDatas.get(position).get("couponDiscount")!= null && mDatas.get(position).get("couponDiscount").toString().length() != 0){
            holder.couponDiscount.setText(mDatas.get(position).get("couponDiscount").toString()+"折");
        }
        if (mDatas.get(position).get("couponMoney")!= null && mDatas.get(position).get("couponMoney").toString().length() != 0){
            holder.couponMoney.setText("¥"+mDatas.get(position).get("couponMoney").toString());
        }
        if (mDatas.get(position).get("maxMoeny")!= null && mDatas.get(position).get("maxMoeny").toString().length() != 0){
            // OR-ing STRIKE_THRU_TEXT_FLAG into the existing paint flags adds strike-through and
            // keeps the others; reapplying it on later binds has no further effect.
            holder.maxMoeny.getPaint().setFlags(holder.maxMoeny.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.maxMoeny.setText("¥"+mDatas.get(position).get("maxMoeny").toString());
        }
        // Cut money and original price are left unchanged when their value is missing.
        if (mDatas.get(position).get("cutMoney")!= null && mDatas.get(position).get("cutMoney").toString().length() != 0){
            holder.cutMoney.setText("¥"+mDatas.get(position).get("cutMoney").toString());
        }
        if (mDatas.get(position).get("originalPrice")!= null && mDatas.get(position).get("originalPrice").toString().length() != 0){
            holder.originalPrice.getPaint().setFlags(holder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.originalPrice.setText("¥"+mDatas.get(position).get("originalPrice").toString());
        }
        if (mDatas.get(position).get("shopImage")!= null && mDatas.get(position).get("shopImage").toString().length() != 0){
            // The image is loaded as a bitmap, skipping the memory cache while
            // DiskCacheStrategy.ALL keeps both source and transformed data on disk. The
            // transformations run in array order, centre crop first, then GlideRoundTransform with
            // 4. The hongbailogo mipmap is shown if loading fails.
            Glide.with(mContext).load(mDatas.get(position).get("shopImage").toString()).asBitmap().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext, 4)})
                    .error(R.mipmap.hongbailogo).into(holder.shopImage);
        }
        // The rotated label hides only for the exact text "0"; other non-empty values show it, and
        // a missing value leaves it as it was.
        if (mDatas.get(position).get("isRecommed")!= null && mDatas.get(position).get("isRecommed").toString().length() != 0){
            if (mDatas.get(position).get("isRecommed").toString().equals("0")){
                holder.rotateTextView.setVisibility(View.GONE);
            }else {
                holder.rotateTextView.setVisibility(View.VISIBLE);
            }
        }
        // A fresh listener on every bind captures that bind's position and passes it to the Click
        // callback.
        holder.item_meishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClick.onClick(view,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatas !=null ? mDatas.size(): 0;
    }


    /**
     * Holds one row's views, looked up once per holder so binding only sets contents and
     * visibility.
     */
    static class Myholder extends RecyclerView.ViewHolder{
        ShangshabanRotateTextView rotateTextView;
        RelativeLayout couponItem, cutItem, item_meishi;
        ImageView shopImage,huodongImage,shopBrand;
        TextView item_frag_recommend_name,shopName,shopBrandText,shopType,shopXing,couponType,couponMoney,couponDiscount,
                cutType,cutMoney,cutDiscount,originalPrice,shopDistance,maxMoeny;
        public Myholder(View itemView) {
            super(itemView);
            rotateTextView = (ShangshabanRotateTextView) itemView.findViewById(R.id.rotateTextView);
            couponItem = (RelativeLayout) itemView.findViewById(R.id.couponItem);
            cutItem = (RelativeLayout) itemView.findViewById(R.id.cutItem);
            item_meishi = (RelativeLayout) itemView.findViewById(R.id.item_meishi);
            shopImage = (ImageView) itemView.findViewById(R.id.shopImage);
            huodongImage = (ImageView) itemView.findViewById(R.id.huodongImage);
            shopBrand = (ImageView) itemView.findViewById(R.id.shopBrand);
            item_frag_recommend_name = (TextView) itemView.findViewById(R.id.item_frag_recommend_name);
            shopName = (TextView) itemView.findViewById(R.id.shopName);
            shopBrandText = (TextView) itemView.findViewById(R.id.shopBrandText);
            shopType = (TextView) itemView.findViewById(R.id.shopType);
            shopXing = (TextView) itemView.findViewById(R.id.shopXing);
            couponType = (TextView) itemView.findViewById(R.id.couponType);
            couponMoney = (TextView) itemView.findViewById(R.id.couponMoney);
            couponDiscount = (TextView) itemView.findViewById(R.id.couponDiscount);
            maxMoeny = (TextView) itemView.findViewById(R.id.maxMoeny);
            cutType = (TextView) itemView.findViewById(R.id.cutType);
            cutMoney = (TextView) itemView.findViewById(R.id.cutMoney);
            cutDiscount = (TextView) itemView.findViewById(R.id.cutDiscount);
            originalPrice = (TextView) itemView.findViewById(R.id.originalPrice);
            shopDistance = (TextView) itemView.findViewById(R.id.shopDistance);
        }
    }
}
