/*
 * Binds a list of string-keyed maps, one per shop, to rows inflated from item_merchant_cut. Each
 * row shows name, coupon name, brand tier badge, activity icon, type, sales, distance, cut price,
 * lowest discount, struck-through original price, an image and a recommend label. RecyclerView
 * calls onCreateViewHolder to inflate a row and cache its views in Myholder, then onBindViewHolder
 * to copy map values into them. Values are read through toString, and most are written only when
 * non-null and non-empty. A tap on the row goes to the Click callback given at construction, with
 * the bound position.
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
import cn.mitanor.utils.AutoFitTextView;
import cn.mitanor.utils.ShangshabanRotateTextView;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

public class MerchantCutAdapter extends RecyclerView.Adapter<MerchantCutAdapter.Myholder> {
    /**
     * Activity used both to inflate rows and as the context for Glide image requests.
     */
    private FragmentActivity mContext;
    /**
     * Row data, one map per row read by fixed keys; getItemCount treats a null list as empty.
     */
    private List<Map<String,Object>> mDatas;
    private Click mClick;

    /**
     * Receives the tapped row view and the position that row was bound with.
     */
    public interface Click{
        void onClick(View view, int position);
    }
    public MerchantCutAdapter(FragmentActivity context, List<Map<String,Object>> datas, Click click){
        this.mContext = context;
        this.mDatas = datas;
        this.mClick = click;
    }
    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // while leaving the actual attaching to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_merchant_cut, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {
        // Most fields below follow one pattern: the view is written only when the key maps to a
        // non-null value whose text is not empty, otherwise the view keeps whatever text it
        // already held.
        if (mDatas.get(position).get("item_frag_recommend_name") != null && mDatas.get(position).get("item_frag_recommend_name").toString().length() != 0){
            holder.item_frag_recommend_name.setText(mDatas.get(position).get("item_frag_recommend_name").toString());
        }
        if (mDatas.get(position).get("shopName")!= null && mDatas.get(position).get("shopName").toString().length() != 0){
            holder.shopName.setText(mDatas.get(position).get("shopName").toString());
        }
        if (mDatas.get(position).get("couponName")!= null && mDatas.get(position).get("couponName").toString().length() != 0){
            holder.conponName.setText(mDatas.get(position).get("couponName").toString());
        }
        // The three recognised tier strings keep their own text plus 商家 and get a matching mipmap
        // (jinpai, yinpai, tongpa); any other text, and a missing or empty value, fall back to the
        // 铜牌商家 label on tongpa. For example 银牌 becomes 银牌商家 on yinpai.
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
        // Only the exact text "1" shows the activity icon; any other non-empty status hides it,
        // and a missing or empty status leaves its visibility untouched.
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
            // The sales count gets the 销量: prefix, so a value of 35 shows as 销量:35.
            holder.shopXing.setText("销量:"+mDatas.get(position).get("shopXing").toString());
        }
        // A non-empty cityName prefixes the distance with a middle dot, e.g. city A and distance
        // 1.2km give "A·1.2km"; without a city the text becomes "· 距离1.2km". A missing distance
        // leaves the view unchanged even if a city is present.
        if (mDatas.get(position).get("shopDistance")!= null && mDatas.get(position).get("shopDistance").toString().length() != 0){
            if (mDatas.get(position).get("cityName")!= null && mDatas.get(position).get("cityName").toString().length() != 0){
                holder.shopDistance.setText(mDatas.get(position).get("cityName").toString()+"·"+mDatas.get(position).get("shopDistance").toString());
            }else {
                holder.shopDistance.setText("· 距离"+mDatas.get(position).get("shopDistance").toString());
            }
        }
        // The price lines differ from the fields above: a missing value clears the view to empty
        // text, so a reused row does not keep another shop's amount.
        if (mDatas.get(position).get("cutMoney")!= null && mDatas.get(position).get("cutMoney").toString().length() != 0){
            holder.cutMoney.setText("¥"+mDatas.get(position).get("cutMoney").toString());
        }else {
            holder.cutMoney.setText("");
        }
        if (mDatas.get(position).get("cutDiscount")!= null && mDatas.get(position).get("cutDiscount").toString().length() != 0){
            // For example a cutDiscount of 7.5 is shown as 最低砍到7.5折.
            holder.minimum.setText("最低砍到"+mDatas.get(position).get("cutDiscount").toString()+"折");
        }else {
            holder.minimum.setText("");
        }
        if (mDatas.get(position).get("originalPrice")!= null && mDatas.get(position).get("originalPrice").toString().length() != 0){
            // OR-ing STRIKE_THRU_TEXT_FLAG into the current paint flags adds strike-through
            // without dropping the other flags, and repeating it on a later bind changes nothing.
            holder.originalPrice.getPaint().setFlags(holder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.originalPrice.setText("¥"+mDatas.get(position).get("originalPrice").toString());
        }else {
            holder.originalPrice.setText("");
        }
        if (mDatas.get(position).get("shopImage")!= null && mDatas.get(position).get("shopImage").toString().length() != 0){
            // Glide loads the image text as a URL or path asynchronously into shopImage, with the
            // request tied to the activity's lifecycle.
            Glide.with(mContext).load(mDatas.get(position).get("shopImage").toString()).into(holder.shopImage);
        }
        // The rotated label is hidden only for the exact text "0"; any other non-empty value shows
        // it.
        if (mDatas.get(position).get("isRecommed")!= null && mDatas.get(position).get("isRecommed").toString().length() != 0){
            if (mDatas.get(position).get("isRecommed").toString().equals("0")){
                holder.rotateTextView.setVisibility(View.GONE);
            }else {
                holder.rotateTextView.setVisibility(View.VISIBLE);
            }
        }
        // A new listener is set on every bind and captures the position passed to that bind, which
        // it hands to the Click callback.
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
     * Holds the views of one row, found once when the holder is created so each bind only sets
     * their contents.
     */
    static class Myholder extends RecyclerView.ViewHolder{
        ImageView shopImage,huodongImage,shopBrand;
        TextView item_frag_recommend_name,shopBrandText,shopType,shopXing,couponType,couponMoney,couponDiscount,
                cutType,cutMoney,originalPrice,shopDistance,maxMoeny,minimum;
        AutoFitTextView shopName,conponName;
        ShangshabanRotateTextView rotateTextView;
        RelativeLayout item_meishi;
        public Myholder(View itemView) {
            super(itemView);
            // Each lookup is cast to the type the layout is expected to use; an id absent from
            // item_merchant_cut yields null here.
            item_meishi = (RelativeLayout) itemView.findViewById(R.id.item_meishi);
            rotateTextView = (ShangshabanRotateTextView) itemView.findViewById(R.id.rotateTextView);
            conponName = (AutoFitTextView) itemView.findViewById(R.id.conponName);
            shopImage = (ImageView) itemView.findViewById(R.id.shopImage);
            huodongImage = (ImageView) itemView.findViewById(R.id.huodongImage);
            shopBrand = (ImageView) itemView.findViewById(R.id.shopBrand);
            item_frag_recommend_name = (TextView) itemView.findViewById(R.id.item_frag_recommend_name);
            shopName = (AutoFitTextView) itemView.findViewById(R.id.shopName);
            shopBrandText = (TextView) itemView.findViewById(R.id.shopBrandText);
            shopType = (TextView) itemView.findViewById(R.id.shopType);
            shopXing = (TextView) itemView.findViewById(R.id.shopXing);
            couponType = (TextView) itemView.findViewById(R.id.couponType);
            couponMoney = (TextView) itemView.findViewById(R.id.couponMoney);
            couponDiscount = (TextView) itemView.findViewById(R.id.couponDiscount);
            maxMoeny = (TextView) itemView.findViewById(R.id.maxMoeny);
            cutType = (TextView) itemView.findViewById(R.id.cutType);
            cutMoney = (TextView) itemView.findViewById(R.id.cutMoney);
            originalPrice = (TextView) itemView.findViewById(R.id.originalPrice);
            shopDistance = (TextView) itemView.findViewById(R.id.shopDistance);
            minimum = (TextView) itemView.findViewById(R.id.minimum);
        }
    }
}
