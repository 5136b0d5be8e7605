/*
 * Fills a RecyclerView of shop cards, one card per map in the supplied list. onCreateViewHolder
 * inflates the card layout and Myholder finds its views once. onBindViewHolder then reads the map
 * at the bound position and sets the name, grade badge, sales, distance, coupon and bargain
 * blocks, the two badges and the shop image loaded through Glide. A tap on a card opens
 * StoreDetailsInIfActivity with that row's merchantId. Most text entries are written only when
 * non-null and non-empty, so on a recycled holder a missing entry leaves the earlier row's value
 * in place.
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
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.StoreDetailsInIfActivity;
import cn.mitanor.utils.GlideRoundTransform;
import cn.mitanor.utils.ShangshabanRotateTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;
import java.util.Map;

public class MieShiAdapter extends RecyclerView.Adapter<MieShiAdapter.Myholder> {
    private FragmentActivity mContext;
    /**
     * One map per card; the keys read in onBindViewHolder decide what each card shows, and
     * bargainId, couponId and merchantId are read without a null check.
     */
    private List<Map<String, Object>> mDatas;
    private Click mClick;

    public MieShiAdapter(FragmentActivity mContext, List<Map<String, Object>> mDatas, Click mClick) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mClick = mClick;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.a_recycler_meishi, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(Myholder holder, final int position) {
        // Category and shop name follow the same rule as most entries here: set only when the
        // value is non-null with non-empty text.
        if (mDatas.get(position).get("item_frag_recommend_name") != null && mDatas.get(position).get("item_frag_recommend_name").toString().length() != 0) {
            holder.item_frag_recommend_name.setText(mDatas.get(position).get("item_frag_recommend_name").toString());
        }
        if (mDatas.get(position).get("shopName") != null && mDatas.get(position).get("shopName").toString().length() != 0) {
            holder.shopName.setText(mDatas.get(position).get("shopName").toString());
        }
        // The grade string picks both label and badge image: each of the three recognised grade
        // strings is shown followed by a fixed suffix with its own badge resource, while any other
        // text, an empty value or a missing entry shows the suffix alone on the tongpa badge.
        if (mDatas.get(position).get("shopBrandText") != null && mDatas.get(position).get("shopBrandText").toString().length() != 0) {
            if (mDatas.get(position).get("shopBrandText").toString().equals("金牌")) {
                holder.shopBrandText.setText(mDatas.get(position).get("shopBrandText").toString() + "商家");
                holder.shopBrand.setBackgroundResource(R.mipmap.jinpai);
            } else if (mDatas.get(position).get("shopBrandText").toString().equals("银牌")) {
                holder.shopBrandText.setText(mDatas.get(position).get("shopBrandText").toString() + "商家");
                holder.shopBrand.setBackgroundResource(R.mipmap.yinpai);
            } else if (mDatas.get(position).get("shopBrandText").toString().equals("铜牌")) {
                holder.shopBrandText.setText(mDatas.get(position).get("shopBrandText").toString() + "商家");
                holder.shopBrand.setBackgroundResource(R.mipmap.tongpa);
            } else {
                holder.shopBrandText.setText("商家");
                holder.shopBrand.setBackgroundResource(R.mipmap.tongpa);
            }
        } else {
            holder.shopBrandText.setText("商家");
            holder.shopBrand.setBackgroundResource(R.mipmap.tongpa);
        }


        // bargainId and couponId are compared directly with the empty string, so each map must
        // contain both keys; each block is shown when its id is non-empty and hidden otherwise.
        if (mDatas.get(position).get("bargainId").equals("")) {
            holder.cutItem.setVisibility(View.GONE);
        } else {
            holder.cutItem.setVisibility(View.VISIBLE);
        }
        if (mDatas.get(position).get("couponId").equals("")) {
            holder.couponItem.setVisibility(View.GONE);
        } else {
            holder.couponItem.setVisibility(View.VISIBLE);
        }

        // These checks reach the same states the two ifs above already set: both ids non-empty
        // shows both blocks, both empty hides both, and a mixed pair keeps the per-id result, so
        // each block ends up visible exactly when its own id is non-empty.
        if (!mDatas.get(position).get("bargainId").equals("") && !mDatas.get(position).get("couponId").equals("")) {
            holder.cutItem.setVisibility(View.VISIBLE);
            holder.couponItem.setVisibility(View.VISIBLE);
        } else if (mDatas.get(position).get("bargainId").equals("") && mDatas.get(position).get("couponId").equals("")) {
            holder.cutItem.setVisibility(View.GONE);
            holder.couponItem.setVisibility(View.GONE);
        }
        // Only status "1" shows huodongImage; any other non-empty value hides it, and a missing or
        // empty status leaves it as the recycled view had it.
        if (mDatas.get(position).get("status") != null && mDatas.get(position).get("status").toString().length() != 0) {
            if (mDatas.get(position).get("status").toString().equals("1")) {
                holder.huodongImage.setVisibility(View.VISIBLE);
            } else {
                holder.huodongImage.setVisibility(View.GONE);
            }
        }
        if (mDatas.get(position).get("shopType") != null && mDatas.get(position).get("shopType").toString().length() != 0) {
            holder.shopType.setText(mDatas.get(position).get("shopType").toString());
        }
        if (mDatas.get(position).get("shopXing") != null && mDatas.get(position).get("shopXing").toString().length() != 0) {
            // The sales count is shown after a fixed label, e.g. shopXing "25" is shown with "25"
            // appended to that label.
            holder.shopXing.setText("销量:" + mDatas.get(position).get("shopXing").toString());
        }
        // Distance is shown only when present; with a city name the text is the city, a middle
        // dot, then the distance, e.g. cityName "X" and shopDistance "2km" give "X·2km", and
        // without a city it falls back to a dot, a fixed label and the distance.
        if (mDatas.get(position).get("shopDistance") != null && mDatas.get(position).get("shopDistance").toString().length() != 0) {
            if (mDatas.get(position).get("cityName") != null && mDatas.get(position).get("cityName").toString().length() != 0) {
                holder.shopDistance.setText(mDatas.get(position).get("cityName").toString()+"·" + mDatas.get(position).get("shopDistance").toString());
            } else {
                holder.shopDistance.setText("· 距离" + mDatas.get(position).get("shopDistance").toString());
            }
        }

        //优惠卷
        if (mDatas.get(position).get("couponDiscount") != null && mDatas.get(position).get("couponDiscount").toString().length() != 0) {
            // The entries are shown as given, with only these marks added: a suffix after the
            // discount and a "¥" prefix before each money value here and in the bargain block.
            holder.couponDiscount.setText(mDatas.get(position).get("couponDiscount").toString() + "折");
        }
        if (mDatas.get(position).get("couponMoney") != null && mDatas.get(position).get("couponMoney").toString().length() != 0) {
            holder.couponMoney.setText("¥" + mDatas.get(position).get("couponMoney").toString());
        }
        if (mDatas.get(position).get("maxMoeny") != null && mDatas.get(position).get("maxMoeny").toString().length() != 0) {
            // Strike-through is added to the paint's existing flags.
            holder.maxMoeny.getPaint().setFlags(holder.maxMoeny.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.maxMoeny.setText("¥" + mDatas.get(position).get("maxMoeny").toString());
        }
        //砍价
        if (mDatas.get(position).get("cutMoney") != null && mDatas.get(position).get("cutMoney").toString().length() != 0) {
            holder.cutMoney.setText("¥" + mDatas.get(position).get("cutMoney").toString());
        }
        if (mDatas.get(position).get("originalPrice") != null && mDatas.get(position).get("originalPrice").toString().length() != 0) {
            // OR-ing keeps the paint's other flags such as anti-aliasing, and adding the strike
            // flag again on a recycled view changes nothing since it is already set.
            holder.originalPrice.getPaint().setFlags(holder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.originalPrice.setText("¥" + mDatas.get(position).get("originalPrice").toString());
        }

        // isRecommed "0" hides the rotated label and any other non-empty value shows it; a missing
        // or empty entry leaves its visibility unchanged.
        if (mDatas.get(position).get("isRecommed") != null && mDatas.get(position).get("isRecommed").toString().length() != 0) {
            if (mDatas.get(position).get("isRecommed").toString().equals("0")) {
                holder.rotateTextView.setVisibility(View.GONE);
            } else {
                holder.rotateTextView.setVisibility(View.VISIBLE);
            }
        }


        // The shop image is requested as a bitmap, kept out of the memory cache while every
        // version goes to the disk cache, center-cropped and then passed through
        // GlideRoundTransform with 4, and replaced by hongbailogo if the load fails.
        if (mDatas.get(position).get("shopImage") != null && mDatas.get(position).get("shopImage").toString().length() != 0) {
            Glide.with(mContext).
                    load(mDatas.get(position).get("shopImage").toString())
                    .asBitmap()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4))
                    .error(R.mipmap.hongbailogo)
                    .into(holder.shopImage);
        } else {
            // With no image URL, clearing detaches any request still bound to this recycled
            // ImageView, so an earlier row's load cannot finish into it.
            Glide.clear(holder.shopImage);
        }

        //点击
        holder.item_meishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StoreDetailsInIfActivity.newIntent(mContext, mDatas.get(position).get("merchantId").toString(), "0");
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list counts as zero cards, so onBindViewHolder is never asked to read from it.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Finds each card view once per inflation; couponType, cutType and cutDiscount are looked up
     * but never written by onBindViewHolder, so they show the layout's own content.
     */
    static class Myholder extends RecyclerView.ViewHolder {
        private RelativeLayout item_meishi;
        private ShangshabanRotateTextView rotateTextView;//推荐
        private ImageView shopImage;//商铺图片
        private ImageView huodongImage;//活动图片
        private ImageView shopBrand;
        private TextView item_frag_recommend_name;//分类
        private TextView shopName;//店铺名称
        private TextView shopBrandText;//商家等级
        private TextView shopType;//食品|饮料 种类
        private TextView shopXing;//商品销量
        private TextView shopDistance;//距离
        //优惠卷
        private RelativeLayout couponItem;
        private TextView couponType;//优惠卷
        private TextView couponMoney;//优惠卷金额
        private TextView couponDiscount;//折扣
        private TextView maxMoeny;//最大值
        //砍价
        private RelativeLayout cutItem;
        private TextView cutType;//砍价
        private TextView cutMoney;//砍价金额
        private TextView cutDiscount;//折扣
        private TextView originalPrice;//原价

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

    /**
     * Callback shape for card taps, carrying the tapped view and its position.
     */
    public interface Click {
        void onClickMeiShi(View view, int position);
    }
}
