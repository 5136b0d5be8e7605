/*
 * Fills merchant rows for a RecyclerView from maps in mDatas, with each row's photo grid taken
 * from the list at the same index in images. Binding sets the brand badge, the coupon and bargain
 * sections, the activity marker, type, sales, location and prices from the row map. Photos are
 * rendered through a new ShopPhotoAdapter. Tapping the row opens the store details screen for that
 * row's merchantId.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.graphics.Paint;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.GetMerchantListTotTypeBean;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.StoreDetailsInIfActivity;
import cn.mitanor.utils.util.SodukuGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiRenAdapter extends RecyclerView.Adapter<LiRenAdapter.Myholder> {

    private Click mClick;

    private FragmentActivity mContext;

    private List<Map<String, Object>> mDatas;  // 数据源
    /**
     * Replaced on each bind with the url maps of the row being bound, so every ShopPhotoAdapter
     * gets its own list.
     */
    private List<Map<String, Object>> mUrlDatas;  // 图片数据源
    /**
     * Entry n holds the photos of row n; when the outer list is empty, binding sets no photo grid
     * at all.
     */
    private List<List<GetMerchantListTotTypeBean.MerchantListBean.ImagesBean>> images;  // 图片数据源

    /**
     * Lists are kept by reference, not copied. Whenever images is non-empty, it must line up with
     * datas by index.
     */
    public LiRenAdapter(FragmentActivity context,
                        List<Map<String, Object>> datas,
                        List<List<GetMerchantListTotTypeBean.MerchantListBean.ImagesBean>> images,
                      Click clicklistener){
        this.mContext = context;
        this.mDatas = datas;
        this.images = images;
        mClick = clicklistener;
    }

    /**
     * Holds views for the common header plus two optional sections: couponItem with its type,
     * amount, discount and struck price, and cutItem with the bargain amount, discount and
     * original price.
     */
    static class Myholder extends RecyclerView.ViewHolder {

        SodukuGridView g_photo;// 业务图片
        LinearLayout item_liren;
        RelativeLayout couponItem;  //优惠券背景
        RelativeLayout cutItem;     //砍价券背景
        ImageView shopBrand;  //牌子背景
        TextView shopBrandText;  //牌子

        TextView item_frag_recommend_name;  //商家营业执照名字
        ImageView huodongImage;  //商家活动中
        TextView shopName;//商家名字
        TextView shopType;  //类型
        TextView shopXing;  //销量
        TextView shopDistance;  //距离

        /**优惠券**/
        TextView couponType;  //分类
        TextView couponMoney;  //利润
        TextView couponDiscount;  //折扣
        TextView maxMoeny;  //价格

        /**砍价券**/
        TextView cutType;  //分类
        TextView cutMoney;  //利润
        TextView cutDiscount;  //折扣
        TextView originalPrice;  //原价价格


        public Myholder(View itemView) {
            super(itemView);
            couponItem = (RelativeLayout) itemView.findViewById(R.id.couponItem);
            cutItem = (RelativeLayout) itemView.findViewById(R.id.cutItem);
            g_photo = (SodukuGridView)itemView.findViewById(R.id.g_photo);
            item_liren = (LinearLayout) itemView.findViewById(R.id.item_liren);
            huodongImage = (ImageView)itemView.findViewById(R.id.huodongImage);
            shopBrand = (ImageView)itemView.findViewById(R.id.shopBrand);
            item_frag_recommend_name = (TextView) itemView.findViewById(R.id.item_frag_recommend_name);
            shopName = (TextView)itemView.findViewById(R.id.shopName);
            shopBrandText = (TextView)itemView.findViewById(R.id.shopBrandText);
            shopType = (TextView)itemView.findViewById(R.id.shopType);
            shopXing = (TextView)itemView.findViewById(R.id.shopXing);
            /**优惠券**/
            couponType = (TextView)itemView.findViewById(R.id.couponType);
            couponMoney = (TextView)itemView.findViewById(R.id.couponMoney);
            couponDiscount = (TextView)itemView.findViewById(R.id.couponDiscount);
            maxMoeny = (TextView)itemView.findViewById(R.id.maxMoeny);

            /**砍价券**/
            cutType = (TextView)itemView.findViewById(R.id.cutType);
            cutMoney = (TextView)itemView.findViewById(R.id.cutMoney);
            cutDiscount = (TextView)itemView.findViewById(R.id.cutDiscount);
            originalPrice = (TextView)itemView.findViewById(R.id.originalPrice);

            shopDistance = (TextView)itemView.findViewById(R.id.shopDistance);
        }
    }

    @Override
    public LiRenAdapter.Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        //第一步给VIewHolder设置界面
        View view = LayoutInflater.from(mContext).inflate(R.layout.a_recycler_liren, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {
        //第二步给子项设置数据
        mUrlDatas=new ArrayList<>();
        // Like the other text fields below, a missing or empty value leaves the view's text
        // unchanged.
        if (mDatas.get(position).get("item_frag_recommend_name")!=null&&mDatas.get(position).get("item_frag_recommend_name").toString().length()!=0){

            holder.item_frag_recommend_name.setText(mDatas.get(position).get("item_frag_recommend_name").toString());

        }
        if (mDatas.get(position).get("shopName")!=null&&mDatas.get(position).get("shopName").toString().length()!=0){
            holder.shopName.setText(mDatas.get(position).get("shopName").toString());
        }
        // Each of the three recognised brand values gets a label made of the value plus a suffix,
        // and its matching badge image; any other non-empty value changes neither. A missing or
        // empty value falls back to the third tier's label and image.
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
            }
        }else {
            holder.shopBrandText.setText("铜牌商家");
            holder.shopBrand.setBackgroundResource(R.mipmap.tongpa);
        }


        // bargainId and couponId are compared with equals, so each row map must hold both keys
        // with non-null values. An empty string hides the matching section; anything else shows
        // it.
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
        // When both ids are set or both are empty, this sets the same visibility chosen above;
        // when only one is empty, the settings above stand.
        if (!mDatas.get(position).get("bargainId").equals("")&&!mDatas.get(position).get("couponId").equals("")){
            holder.cutItem.setVisibility(View.VISIBLE);
            holder.couponItem.setVisibility(View.VISIBLE);
        }else {
            if (mDatas.get(position).get("bargainId").equals("")&&mDatas.get(position).get("couponId").equals("")){
                holder.cutItem.setVisibility(View.GONE);
                holder.couponItem.setVisibility(View.GONE);
            }
        }
        //商家活动状态显示
        if (mDatas.get(position).get("status")!=null&&mDatas.get(position).get("status").toString().length()!=0){
            // "1" shows the activity marker and any other non-empty value removes it (GONE); a
            // missing or empty status leaves it as it was.
            if (mDatas.get(position).get("status").toString().equals("1")){
                holder.huodongImage.setVisibility(View.VISIBLE);
            }else {
                holder.huodongImage.setVisibility(View.GONE);
            }
        }
        //商家类型
        if (mDatas.get(position).get("shopType")!=null&&mDatas.get(position).get("shopType").toString().length()!=0){
            holder.shopType.setText(mDatas.get(position).get("shopType").toString());
        }
        //商家销量
        if (mDatas.get(position).get("shopXing")!=null&&mDatas.get(position).get("shopXing").toString().length()!=0){
            holder.shopXing.setText("销量:"+mDatas.get(position).get("shopXing").toString());
        }
        //商家距离
        if (mDatas.get(position).get("shopDistance")!=null&&mDatas.get(position).get("shopDistance").toString().length()!=0){
            // Distance is only written when present. With a city name the text is the city, a
            // middle dot and the distance, so "X" and "2km" give "X·2km"; without one it is the
            // dot, a label and the distance.
            if (mDatas.get(position).get("cityName")!=null&&mDatas.get(position).get("cityName").toString().length()!=0){
                holder.shopDistance.setText(mDatas.get(position).get("cityName").toString()+"·"+mDatas.get(position).get("shopDistance").toString());
            }else {
                holder.shopDistance.setText("· 距离"+mDatas.get(position).get("shopDistance").toString());
            }
        }

        /**优惠券**/
        if (mDatas.get(position).get("couponDiscount")!=null&&mDatas.get(position).get("couponDiscount").toString().length()!=0){
            // The discount gets a suffix appended, while amounts get a ¥ prefix, so a couponMoney
            // of "5" shows as "¥5".
            holder.couponDiscount.setText(mDatas.get(position).get("couponDiscount").toString()+"折");
        }
        if (mDatas.get(position).get("couponMoney")!=null&&mDatas.get(position).get("couponMoney").toString().length()!=0){
            holder.couponMoney.setText("¥"+mDatas.get(position).get("couponMoney").toString());
        }
        if (mDatas.get(position).get("maxMoeny")!=null&&mDatas.get(position).get("maxMoeny").toString().length()!=0){
            // Strike-through is added to the existing paint flags, which stay set.
            holder.maxMoeny.getPaint().setFlags(holder.maxMoeny.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            holder.maxMoeny.setText("¥"+mDatas.get(position).get("maxMoeny").toString());
        }
        /**砍价券**/
        if (mDatas.get(position).get("cutMoney")!=null&&mDatas.get(position).get("cutMoney").toString().length()!=0){
            holder.cutMoney.setText("¥"+mDatas.get(position).get("cutMoney").toString());
        }
        // The original price gets the same strike-through and ¥ prefix as maxMoeny above.
        if (mDatas.get(position).get("originalPrice")!=null&&mDatas.get(position).get("originalPrice").toString().length()!=0){
            holder.originalPrice.getPaint().setFlags(holder.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            holder.originalPrice.setText("¥"+mDatas.get(position).get("originalPrice").toString());
        }
        // A new listener is set on each bind and reads merchantId at tap time, so the row map must
        // hold a non-null merchantId. The "0" argument is passed to
        // StoreDetailsInIfActivity.newIntent as is.
        holder.item_liren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StoreDetailsInIfActivity.newIntent(mContext,mDatas.get(position).get("merchantId").toString(),"0");
            }
        });

        mUrlDatas.clear();
        // When images is empty the grid keeps whatever adapter it had. Otherwise
        // images.get(position) must exist and be non-null, since its size is read without a check.
        if (images.size()!=0){
            List<GetMerchantListTotTypeBean.MerchantListBean.ImagesBean> imagesBean = images.get(position);
            // Example: two image beans give two maps, each holding that bean's url under the key
            // url, in order.
            for (int i = 0; i < imagesBean.size(); i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("url", imagesBean.get(i).getUrl());  //创建图片地址
                mUrlDatas.add(map);
            }
            // A new adapter is built on every bind; unlike the evaluation adapter, no photo
            // listener is passed.
            ShopPhotoAdapter adapter = new ShopPhotoAdapter(mContext,mUrlDatas);
            holder.g_photo.setAdapter(adapter);
        }
    }

    @Override
    public int getItemCount() {  //这是数据源有多少项
        // Row count comes from mDatas only; a null mDatas gives zero rows.
        return mDatas != null ? mDatas.size() : 0;
    }

    public interface Click {
        void onClickLiRen(View v, int i);
    }

}
