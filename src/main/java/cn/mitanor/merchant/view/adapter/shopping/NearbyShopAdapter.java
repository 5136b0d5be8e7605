/*
 * Binds a list of maps to rows of R.layout.a_recycler_meishi, one map per row. onBindViewHolder
 * reads the map at each position and sets these views: name, shop name, brand tier badge, type,
 * sales text, distance, coupon and cut-price sections, status marker and image. Most fields are
 * set only when their key holds a non-empty value. The brand badge and the two section
 * visibilities are always set. Taps on a row go to the constructor's Click callback with the bound
 * position.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;
import java.util.Map;

/**
 * description ：美食
 */
public class NearbyShopAdapter extends RecyclerView.Adapter<NearbyShopAdapter.Myholder> {

    /**
     * Stored as passed; onBindViewHolder and getItemCount read it directly, with a null list
     * counted as empty.
     */
    private FragmentActivity mContext;
    private List<Map<String,Object>> mDatas;
    private Click mClick;
    public NearbyShopAdapter(FragmentActivity context, List<Map<String,Object>> datas, Click click){
        this.mContext = context;
        this.mDatas = datas;
        this.mClick = click;
    }
    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        //获取View对象
        View view = LayoutInflater.from(mContext).inflate(R.layout.a_recycler_meishi, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(Myholder holder, final int position) {

        if (mDatas.get(position).get("item_frag_recommend_name")!=
                null&&mDatas.get(position).get("item_frag_recommend_name").toString().length()!=0){
            holder.item_frag_recommend_name.setText(mDatas.get(position).get("item_frag_recommend_name").toString());
        }
        if (mDatas.get(position).get("shopName")!=
                null&&mDatas.get(position).get("shopName").toString().length()!=0){
            holder.shopName.setText(mDatas.get(position).get("shopName").toString());
        }
        // Each of the three tier strings gets "商家" appended to its label and is given the matching
        // R.mipmap badge. Any other text, as well as a null or empty value, gets the fixed "铜牌商家"
        // label with R.mipmap.tongpa.
        if (mDatas.get(position).get("shopBrandText")!=null&&mDatas.get(position).get("shopBrandText").toString().length()!=0){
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
        // equals is called on the value itself, so every map must hold non-null bargainId and
        // couponId entries or the bind throws NullPointerException. An empty string hides the
        // section; any other value shows it.
        if (mDatas.get(position).get("bargainId").equals("")){
            holder.cutItem.setVisibility(View.GONE);
        }else {
            holder.cutItem.setVisibility(View.VISIBLE);
        }
        if (mDatas.get(position).get("couponId").equals("")){
            holder.couponItem.setVisibility(View.GONE);
        }else {
            holder.couponItem.setVisibility(View.VISIBLE);
        }
        // These branches repeat what the two checks above already chose. A mixed case, such as an
        // empty bargainId with a couponId of "12", matches neither branch and keeps the cut
        // section hidden and the coupon section shown.
        if (!mDatas.get(position).get("bargainId").equals("")&&!mDatas.get(position).get("couponId").equals("")){
            holder.cutItem.setVisibility(View.VISIBLE);
            holder.couponItem.setVisibility(View.VISIBLE);
        }else if (mDatas.get(position).get("bargainId").equals("")&&mDatas.get(position).get("couponId").equals("")){
            holder.cutItem.setVisibility(View.GONE);
            holder.couponItem.setVisibility(View.GONE);
        }


        // A status of "1" shows huodongImage; any other non-empty status sets it to GONE, so it
        // takes no layout space. A null or empty status leaves it untouched.
        if (mDatas.get(position).get("status")!=null&&mDatas.get(position).get("status").toString().length()!=0){
            if (mDatas.get(position).get("status").toString().equals("1")){
                holder.huodongImage.setVisibility(View.VISIBLE);
            }else {
                holder.huodongImage.setVisibility(View.GONE);
            }
        }
        if (mDatas.get(position).get("shopType")!=
                null&&mDatas.get(position).get("shopType").toString().length()!=0){
            holder.shopType.setText(mDatas.get(position).get("shopType").toString());
        }
        if (mDatas.get(position).get("shopXing")!=
                null&&mDatas.get(position).get("shopXing").toString().length()!=0){
            // The sales count gets the "销量:" prefix.
            holder.shopXing.setText("销量:"+mDatas.get(position).get("shopXing").toString());
        }
        // With a city, the text joins the two values with "·", so city "A" and distance "1.2km"
        // give "A·1.2km". Without a city, it reads "· 距离1.2km".
        if (mDatas.get(position).get("shopDistance")!=
                null&&mDatas.get(position).get("shopDistance").toString().length()!=0) {
            if(mDatas.get(position).get("cityName")!=
                    null&&mDatas.get(position).get("cityName").toString().length()!=0) {
                holder.shopDistance.setText(mDatas.get(position).get("cityName").toString() + "·" + mDatas.get(position).get("shopDistance").toString());
            }else {
                holder.shopDistance.setText("· 距离"+mDatas.get(position).get("shopDistance").toString());
            }
        }
        if (mDatas.get(position).get("couponDiscount")!=
                null&&mDatas.get(position).get("couponDiscount").toString().length()!=0){
            // The discount value is shown with "折" appended, so "8.5" becomes "8.5折".
            String text1=mDatas.get(position).get("couponDiscount").toString();
            holder.couponDiscount.setText(text1+"折");
        }
        if (mDatas.get(position).get("couponMoney")!=
                null&&mDatas.get(position).get("couponMoney").toString().length()!=0){
            holder.couponMoney.setText("¥"+mDatas.get(position).get("couponMoney").toString());
        }
        // Both struck-through prices OR in STRIKE_THRU_TEXT_FLAG, which keeps the paint's other
        // flags and is idempotent on reused holders.
        if (mDatas.get(position).get("maxMoeny")!=
                null&&mDatas.get(position).get("maxMoeny").toString().length()!=0){
            holder.maxMoeny.getPaint().setFlags(holder.maxMoeny.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.maxMoeny.setText("¥"+mDatas.get(position).get("maxMoeny").toString());
        }
        if (mDatas.get(position).get("cutMoney")!=
                null&&mDatas.get(position).get("cutMoney").toString().length()!=0){
            // The cut price and the coupon amount both get the "¥" prefix with no space, unlike
            // the "¥ " used in the cut adapter.
            holder.cutMoney.setText("¥"+mDatas.get(position).get("cutMoney").toString());
        }
        if (mDatas.get(position).get("originalPrice")!=
                null&&mDatas.get(position).get("originalPrice").toString().length()!=0){
            holder.originalPrice.getPaint().setFlags(holder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.originalPrice.setText("¥"+mDatas.get(position).get("originalPrice").toString());
        }
        // The shop image loads as a bitmap, skipping the memory cache but cached on disk. It is
        // center-cropped, then given GlideRoundTransform with 10, and R.mipmap.hongbailogo appears
        // on failure.
        if (mDatas.get(position).get("shopImage")!=null&&mDatas.get(position).get("shopImage").toString().length()!=0){
            Glide.with(mContext).load(mDatas.get(position).get("shopImage").toString())
                    .asBitmap()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 10))
                    .error(R.mipmap.hongbailogo)
                    .into(holder.shopImage);//头像
        }
        // Replaced on each bind; mClick gets the position captured here, not the row's current
        // adapter position.
        holder.item_meishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClick.onClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list's current size, or zero when the list is null.
        return mDatas!=null?mDatas.size():0;
    }

    /**
     * Finds every child view of the row once at inflation, so that later binds only set values on
     * the cached references.
     */
    static class Myholder extends RecyclerView.ViewHolder {
        RelativeLayout couponItem,cutItem,item_meishi;
        ImageView shopImage,huodongImage,shopBrand;
        TextView item_frag_recommend_name,shopName,shopBrandText,shopType,shopXing,shopDistance;//美食广场
        TextView couponType,couponMoney,couponDiscount,maxMoeny;//优惠券
        TextView cutType,cutMoney,cutDiscount,originalPrice;//砍价优惠
        public Myholder(View itemView) {
            super(itemView);
            couponItem= (RelativeLayout) itemView.findViewById(R.id.couponItem);
            cutItem= (RelativeLayout) itemView.findViewById(R.id.cutItem);
            item_meishi= (RelativeLayout) itemView.findViewById(R.id.item_meishi);
            shopImage= (ImageView) itemView.findViewById(R.id.shopImage);
            huodongImage= (ImageView) itemView.findViewById(R.id.huodongImage);
            shopBrand= (ImageView) itemView.findViewById(R.id.shopBrand);
            item_frag_recommend_name= (TextView) itemView.findViewById(R.id.item_frag_recommend_name);
            shopName= (TextView) itemView.findViewById(R.id.shopName);
            shopBrandText= (TextView) itemView.findViewById(R.id.shopBrandText);
            shopType= (TextView) itemView.findViewById(R.id.shopType);
            shopXing= (TextView) itemView.findViewById(R.id.shopXing);
            couponType= (TextView) itemView.findViewById(R.id.couponType);
            couponMoney= (TextView) itemView.findViewById(R.id.couponMoney);
            couponDiscount= (TextView) itemView.findViewById(R.id.couponDiscount);
            maxMoeny= (TextView) itemView.findViewById(R.id.maxMoeny);
            cutType= (TextView) itemView.findViewById(R.id.cutType);
            cutMoney= (TextView) itemView.findViewById(R.id.cutMoney);
            cutDiscount= (TextView) itemView.findViewById(R.id.cutDiscount);
            originalPrice= (TextView) itemView.findViewById(R.id.originalPrice);
            shopDistance= (TextView) itemView.findViewById(R.id.shopDistance);
        }
    }

    /**
     * Callback for taps on item_meishi, given the tapped view and the position from the most
     * recent bind.
     */
    public interface Click{
        public void onClick(View view, int position);
    }
}
