/*
 * Binds merchant coupon records, each a string-keyed map, into item_merchant_conpon rows. A row
 * shows the shop and coupon names, a brand tier badge, an activity marker, shop type, sales,
 * distance, coupon and original prices, and a rounded shop image. onBindViewHolder reads each key
 * and sets its view when the value is present and non-empty. The tier badge and both prices also
 * have fallbacks for missing values. The whole row's click is wired to Click.onClick with the
 * position, and holders look up their views once in the constructor.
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
import cn.mitanor.utils.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;
import java.util.Map;

/**
 * 商户卡券
 */

public class MerchantCouponAdapter extends RecyclerView.Adapter<MerchantCouponAdapter.Myholder> {

  private FragmentActivity mContext;
  private Click mClick;
  private List<Map<String, Object>> mDatas;

  public MerchantCouponAdapter(FragmentActivity contxt, List<Map<String, Object>> longs, Click onClick) {
    mContext = contxt;
    mDatas = longs;
    mClick = onClick;
  }

  @Override
  public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(mContext).inflate(R.layout.item_merchant_conpon,
        parent, false);
    Myholder myholder = new Myholder(view);
    return myholder;
  }

  @Override
  public void onBindViewHolder(final Myholder holder, final int position) {
    if (mDatas.get(position).get("item_frag_recommend_name") != null && mDatas.get(position)
        .get("item_frag_recommend_name")
        .toString().length() != 0) {
      holder.item_frag_recommend_name.setText(mDatas.get(position).get
          ("item_frag_recommend_name").toString());
    }

    if (mDatas.get(position).get("shopName") != null && mDatas.get(position).get("shopName")
        .toString().length()
        != 0) {
      holder.shopName.setText(mDatas.get(position).get("shopName").toString());
    }

    if (mDatas.get(position).get("couponName") != null && mDatas.get(position).get("couponName")
        .toString()
        .length() != 0) {
      holder.conponName.setText(mDatas.get(position).get("couponName").toString());
    }

    // Each of the three recognised tier values gets its own badge image, and the tier text is
    // shown with a fixed suffix. Any other value, or a missing one, shows the third tier's label
    // and badge, so every row ends up with a badge.
    if (mDatas.get(position).get("shopBrandText") != null && mDatas.get(position)
        .get("shopBrandText")
        .toString().length() != 0) {
      if (mDatas.get(position).get("shopBrandText").toString().equals("金牌")) {
        holder.shopBrandText.setText(mDatas.get(position).get("shopBrandText").toString() +
            "商家");
        holder.shopBrand.setBackgroundResource(R.mipmap.jinpai);
      } else if (mDatas.get(position).get("shopBrandText").toString().equals("银牌")) {
        holder.shopBrandText.setText(mDatas.get(position).get("shopBrandText").toString() +
            "商家");
        holder.shopBrand.setBackgroundResource(R.mipmap.yinpai);
      } else if (mDatas.get(position).get("shopBrandText").toString().equals("铜牌")) {
        holder.shopBrandText.setText(mDatas.get(position).get("shopBrandText").toString() +
            "商家");
        holder.shopBrand.setBackgroundResource(R.mipmap.tongpa);
      } else {
        holder.shopBrandText.setText("铜牌商家");
        holder.shopBrand.setBackgroundResource(R.mipmap.tongpa);
      }
    } else {
      holder.shopBrandText.setText("铜牌商家");
      holder.shopBrand.setBackgroundResource(R.mipmap.tongpa);
    }

    // A status of "1" shows the activity marker and any other non-empty value hides it. A missing
    // status sets no visibility, so the view keeps whatever it last had.
    if (mDatas.get(position).get("status") != null && mDatas.get(position).get("status")
        .toString().length() != 0) {
      if (mDatas.get(position).get("status").toString().equals("1")) {
        holder.huodongImage.setVisibility(View.VISIBLE);
      } else {
        holder.huodongImage.setVisibility(View.GONE);
      }
    }
    if (mDatas.get(position).get("shopType") != null && mDatas.get(position).get("shopType")
        .toString().length() != 0) {
      holder.shopType.setText(mDatas.get(position).get("shopType").toString());
    }

    if (mDatas.get(position).get("shopXing") != null && mDatas.get(position).get("shopXing")
        .toString().length()
        != 0) {
      // The sales count is shown after a fixed label, unchanged from the data.
      holder.shopXing.setText("销量:"+mDatas.get(position).get("shopXing").toString());
    }

    // With a city present the text reads city, a middle dot, then the distance: a city plus
    // "1.2km" gives "<city>·1.2km". Without a city, a fixed prefix stands before the distance.
    // When the distance is missing nothing is set, even if a city exists.
    if (mDatas.get(position).get("shopDistance") != null && mDatas.get(position)
        .get("shopDistance")
        .toString().length() != 0) {
      if (mDatas.get(position).get("cityName") != null && mDatas.get(position).get("cityName")
          .toString()
          .length() != 0) {
        holder.shopDistance.setText(mDatas.get(position).get("cityName").toString() + "·" + mDatas
            .get(position)
            .get("shopDistance").toString());
      } else {
        holder.shopDistance.setText("· 距离" + mDatas.get(position).get("shopDistance").toString());
      }

    }

    // Both prices fall back to empty text, so a recycled row never shows the previous record's
    // amounts. The coupon price is prefixed with the yuan sign and is not reformatted.
    if (mDatas.get(position).get("couponMoney") != null && mDatas.get(position).get("couponMoney")
        .toString()
        .length() != 0) {
      holder.cutMoney.setText("¥" + mDatas.get(position).get("couponMoney").toString());
    } else {
      holder.cutMoney.setText("");
    }
    if (mDatas.get(position).get("maxMoeny") != null && mDatas.get(position).get("maxMoeny")
        .toString().length()
        != 0) {
      // The original price is struck through to set it against the coupon price. Strike-through
      // is added to the paint's existing flags.
      holder.originalPrice.getPaint().setFlags(holder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
      holder.originalPrice.setText("¥" + mDatas.get(position).get("maxMoeny").toString());
    } else {
      holder.originalPrice.setText("");
    }

    // The image is loaded as a bitmap, centre-cropped to fill the view, then passed to
    // GlideRoundTransform with the argument 4; the transforms run in the order given. The memory
    // cache is bypassed while the disk cache keeps every version, and a fixed logo shows if
    // loading fails. When shopImage is missing no load starts, and the view keeps its current
    // image.
    if (mDatas.get(position).get("shopImage") != null && mDatas.get(position).get
        ("shopImage").toString().length() != 0) {
      Glide
          .with(mContext)
          .load(mDatas.get(position).get("shopImage").toString())
          .asBitmap()
          .skipMemoryCache(true)//跳过内存缓存
          .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存所有版本的图像
          .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4))
          .error(R.mipmap.hongbailogo)//加载失败时的图片
          .into(holder.shopImage);
    }
    // The listener goes on the whole row layout and reports the position captured at bind time.
    holder.item_meishi.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mClick.onClick(view, position);
      }
    });

  }

  @Override
  public int getItemCount() {
    // A null list counts as zero rows, so the adapter can be attached before data arrives.
    return mDatas != null ? mDatas.size() : 0;
  }

  /**
   * The fields are package-private and filled once in the constructor. cutDiscount is looked up
   * here, but binding never writes to it.
   */
  static class Myholder extends RecyclerView.ViewHolder {
    RelativeLayout item_meishi;
    ImageView shopBrand;//商家的品牌
    ImageView shopImage;//商家的图片
    ImageView huodongImage;//活动商家
    TextView shopBrandText;//商家品牌
    TextView item_frag_recommend_name;//标题
    AutoFitTextView conponName;//优惠券的名字
    AutoFitTextView shopName;//商户名称
    TextView shopType;//商家类型 美食
    TextView shopXing;//销量
    TextView cutMoney;//优惠的价格
    TextView cutDiscount;//优惠折扣
    TextView originalPrice;//原价
    TextView shopDistance;//商家距离

    public Myholder(View itemView) {
      super(itemView);
      item_meishi = (RelativeLayout) itemView.findViewById(R.id.item_meishi);
//     商家的品牌
      shopBrand = (ImageView) itemView.findViewById(R.id.shopBrand);
//     商家的图片
      shopImage = (ImageView) itemView.findViewById(R.id.shopImage);
//     活动商家
      huodongImage = (ImageView) itemView.findViewById(R.id.huodongImage);
//     商家品牌
      shopBrandText = (TextView) itemView.findViewById(R.id.shopBrandText);
//     标题
      item_frag_recommend_name = (TextView) itemView.findViewById(R.id.item_frag_recommend_name);
//     优惠券的名字
      conponName = (AutoFitTextView) itemView.findViewById(R.id.conponName);
//     商户名称
      shopName = (AutoFitTextView) itemView.findViewById(R.id.shopName);
//     商家类型 美食
      shopType = (TextView) itemView.findViewById(R.id.shopType);
//     销量
      shopXing = (TextView) itemView.findViewById(R.id.shopXing);
//    优惠的价格
      cutMoney = (TextView) itemView.findViewById(R.id.cutMoney);
//     优惠折扣
      cutDiscount = (TextView) itemView.findViewById(R.id.cutDiscount);
//     原价
      originalPrice = (TextView) itemView.findViewById(R.id.originalPrice);
//     商家距离
      shopDistance = (TextView) itemView.findViewById(R.id.shopDistance);
    }
  }

  public interface Click {
    void onClick(View view, int position);
  }

}
