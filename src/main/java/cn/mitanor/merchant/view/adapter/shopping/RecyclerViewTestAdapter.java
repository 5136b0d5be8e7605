/*
 * Renders a list of category sections, each row of mDatas picking one of two layouts from its
 * "layout" value. Binding a section sets its title, makes the header open the merchant list for
 * the row's "id", starts an advertisement banner, and builds a nested vertical list of that
 * section's merchants. The advertisement and merchant lists are indexed by the same adapter
 * position as mDatas, so each must be empty or hold an entry for every row; otherwise
 * get(position) throws. Merchant beans are flattened into string-keyed maps and handed to
 * MieShiAdapter, or to LiRenAdapter together with each merchant's image list.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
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
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.MerchantListMeiShiActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.StoreDetailsInIfActivity;
import cn.mitanor.merchant.view.web.InvitationCodeActivity;
import cn.mitanor.utils.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页列表布局适配器
 */

public class RecyclerViewTestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Hosting activity, used both to inflate rows and as the context for Glide loads and for every
     * activity launch from clicks.
     */
    private FragmentActivity mContext;
    /**
     * mDatas holds one map per section. mMieshiDatas and mLirenDatas are replaced on each bind of
     * their layout, so they only hold the rows of the section bound last.
     */
    private List<Map<String, Object>> mDatas, mItemDatas, mMieshiDatas, mLirenDatas;
    /**
     * Replaced on each bind of the second layout with one image list per merchant, in the same
     * order as mLirenDatas.
     */
    List<List<GetMerchantListTotTypeBean.MerchantListBean.ImagesBean>> images;
    /**
     * Outer index matches the adapter position; the inner list is that section's merchants.
     */
    List<List<GetMerchantListTotTypeBean.MerchantListBean>> merchantList;
    /**
     * Outer index matches the adapter position; the inner list is that section's banner
     * advertisements.
     */
    List<List<GetMerchantListTotTypeBean.TypeAdvertismentBean>> typeAdvertisment;
    //两个不同的布局
    private int rv_type_mei = 0;
    /**
     * View type values: a row whose "layout" text is "0" gets rv_type_mei, any other value gets
     * rv_type_li.
     */
    private int rv_type_li = 1;
    private Click mClick;
    /**
     * Both nested adapters are rebuilt on every bind; these fields only keep the one created last.
     */
    private LiRenAdapter lirenAdapter;
    private MieShiAdapter meishiAdapter;

    //点击回调
    public interface Click {
    }

    /**
     * The lists are kept by reference rather than copied, and are read by position at bind time
     * and again when a banner is clicked.
     */
    public RecyclerViewTestAdapter(FragmentActivity mContext, List<Map<String, Object>> mDatas
            , List<List<GetMerchantListTotTypeBean.TypeAdvertismentBean>> typeAdvertisment
            , List<List<GetMerchantListTotTypeBean.MerchantListBean>> merchantList
    ) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.typeAdvertisment=typeAdvertisment;
        this.merchantList=merchantList;
    }


    @Override
    public int getItemViewType(int position) {
        // The "layout" value is compared as text, so 0 stored as an Integer or as "0" both select
        // rv_type_mei, while "1" or any other value selects rv_type_li. A row without a "layout"
        // key throws a NullPointerException here.
        return mDatas.get(position).get("layout").toString().equals("0") ? rv_type_mei : rv_type_li;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any view type other than rv_type_mei falls through to the second layout.
        if (viewType == rv_type_mei) {
            // Inflated against the parent without attaching, so the root's layout params from the
            // XML are kept.
            View view = LayoutInflater.from(mContext).inflate(R.layout.a_category_meishi, parent, false);
            holder = new MyholderMei(view);

        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.a_category_liren, parent, false);
            holder = new MyholderLi(view);
        }
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The type is recomputed from the data rather than read from the holder; it has to match
        // what onCreateViewHolder produced, or the cast below fails.
        int type = getItemViewType(position);
        if (type == rv_type_mei) {
            MyholderMei holder01 = (MyholderMei) holder;
            // Every row needs a "name" value; toString on a missing one throws.
            holder01.typeName.setText(mDatas.get(position).get("name").toString());

            // The listener captures this bind's position and reads mDatas only when tapped, so it
            // opens whatever "id" sits at that index at click time.
            holder01.meishiAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MerchantListMeiShiActivity.newIntent(mContext, mDatas.get(position).get("id").toString());
                }
            });
            //轮播图  美食小吃
            if (typeAdvertisment.size()!=0){
                // Image URLs keep the order of the advertisement beans, so a banner index can be
                // mapped back to typeBean.get(index) in the click listener.
                final List<String> iamgelist = new ArrayList<>();
                List<GetMerchantListTotTypeBean.TypeAdvertismentBean> bean=typeAdvertisment.get(position);
                for (int i = 0; i < bean.size(); i++) {
                    iamgelist.add(bean.get(i).getImage());
                }
                // Each slide is set to FIT_XY, then Glide center-crops it and rounds its corners
                // with radius 4. It skips the memory cache, caches on disk, and shows the logo if
                // loading fails.
                holder01.meishiBanner.setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        //Glide 加载图片简单用法
                        Glide.with(mContext)
                                .load(path)
                                .asBitmap()
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4))
                                .error(R.mipmap.hongbailogo)
                                .into(imageView);
                    }
                });

                // The ad list is fetched again at click time, and the size check ignores an index
                // past its end. The type is compared as text: "1" opens the url with its title,
                // "2" opens the merchant list for the category id, and "3" opens store details for
                // the shop id with "0". Other types, or a null target, do nothing.
                holder01.meishiBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int positions) {
                        List<GetMerchantListTotTypeBean.TypeAdvertismentBean> typeBean=typeAdvertisment.get(position);
                        if (typeBean.size()>positions){
                            GetMerchantListTotTypeBean.TypeAdvertismentBean bean = typeBean.get(positions);
                            if (String.valueOf(bean.getType()).equals("1")){
                                //  type 1广告 2分类 3商家
                                if (bean.getUrl()!=null){
                                    InvitationCodeActivity.newIntent(mContext,bean.getUrl(),bean.getTitle());
                                }
                            }else if (String.valueOf(bean.getType()).equals("2")){
                                if (bean.getClassis_id()!=null){
                                    MerchantListMeiShiActivity.newIntent(mContext, bean.getClassis_id());
                                }
                            }else if (String.valueOf(bean.getType()).equals("3")){
                                if (bean.getShop_id()!=null){
                                    StoreDetailsInIfActivity.newIntent(mContext, bean.getShop_id(),"0");
                                }
                            }
                        }
                    }
                });
                // Slides advance every 2000 ms; the loader and images must be set before start()
                // begins playback.
                holder01.meishiBanner.setDelayTime(2000);
                holder01.meishiBanner.setImages(iamgelist);
                holder01.meishiBanner.start();
            }

            //美食小吃
            mMieshiDatas = new ArrayList<>();
            // When merchantList is empty the nested list is not touched and keeps whatever adapter
            // it already had.
            if (merchantList.size()!=0){
                List<GetMerchantListTotTypeBean.MerchantListBean> merchantListBean= merchantList.get(position);
                for (int i = 0; i < merchantListBean.size(); i++) {
                    // One map per merchant; "item_frag_recommend_name" carries the total score and
                    // "shopXing" the sales count as text.
                    Map<String, Object> map = new HashMap<>();
                    map.put("shopImage", merchantListBean.get(i).getIcon());
                    map.put("item_frag_recommend_name",merchantListBean.get(i).getTotal_score());
                    map.put("shopName", merchantListBean.get(i).getName());
                    map.put("shopBrandText", merchantListBean.get(i).getBoard());
                    map.put("shopType",merchantListBean.get(i).getTypeName() );
                    map.put("shopXing", String.valueOf(merchantListBean.get(i).getSalesNum()));
                    // Without a bargain id, the three bargain keys are still put as empty strings,
                    // so every map has the same keys.
                    if (merchantListBean.get(i).getBargainId()!=null){
                        map.put("bargainId", merchantListBean.get(i).getBargainId());//砍价id
                        map.put("cutMoney", String.valueOf(merchantListBean.get(i).getMinmoney()));//砍价金额
                        map.put("originalPrice", String.valueOf(merchantListBean.get(i).getMaxmoney()));
                    }else {
                        map.put("bargainId", "");//砍价id
                        map.put("cutMoney", "");//砍价金额
                        map.put("originalPrice", "");
                    }
                    // Coupon keys are filled only when a coupon id exists; otherwise all four are
                    // put as empty strings below.
                    if (merchantListBean.get(i).getCouponId()!=null){
                        map.put("couponId", merchantListBean.get(i).getCouponId());
                        //折扣优惠
                        if (merchantListBean.get(i).getOffsetmoney()>0){
                            // The buy amount divided by the offset amount, scaled by 10, becomes
                            // the discount figure shown for the coupon.
                            double coupon =merchantListBean.get(i).getBuymoney()/merchantListBean.get(i).getOffsetmoney()*10;
                            DecimalFormat  myformat=new DecimalFormat("0.0");
                            // The "0.0" pattern keeps exactly one decimal digit, so a quotient of
                            // 8.5 formats to "8.5" and 9.0 formats to "9.0". The separator comes
                            // from the default locale, and under a comma locale the text is stored
                            // unchanged by the else branch.
                            String str = myformat.format(coupon);
                            if (str.contains(".")){
                                int a=1;
                                // With a single decimal digit, this loop removes at most that one
                                // zero: "9.0" becomes "9.", and the trailing dot then stops it, so
                                // "10.0" turns into "10." and never "1".
                                while (a < str.length() && str.endsWith("0")) {
                                    str = str.substring(0, str.length() - 1);
                                    a++;
                                }
                                // Drops the bare dot left by the loop, so "9." is stored as "9".
                                if (str.endsWith("."))
                                    str = str.substring(0, str.length() - 1);
                                map.put("couponDiscount", str);
                            }else {
                                map.put("couponDiscount", str);
                            }
                        }else {
                            map.put("couponDiscount", "");
                        }
                        // Raw amounts are stored as text alongside the computed discount.
                        map.put("couponMoney", String.valueOf(merchantListBean.get(i).getBuymoney()));//满*金额可用
                        map.put("maxMoeny", String.valueOf(merchantListBean.get(i).getOffsetmoney()));//*金额优惠券
                    }else {
                        map.put("couponId","");
                        map.put("couponMoney", "");//满*金额可用
                        map.put("couponDiscount", "");
                        map.put("maxMoeny", "");//*金额优惠券
                    }
                    // The remaining fields are copied as they are; only status is turned into
                    // text.
                    map.put("cityName", merchantListBean.get(i).getCityName());
                    map.put("shopDistance", merchantListBean.get(i).getDistance());
                    map.put("merchantId", merchantListBean.get(i).getMerchantId());
                    map.put("status",String.valueOf(merchantListBean.get(i).getStatus()));
                    mMieshiDatas.add(map);
                }
                // A fresh MieShiAdapter is created over this section's maps each time the row is
                // bound.
                meishiAdapter = new MieShiAdapter(mContext, mMieshiDatas, new MieShiAdapter.Click() {
                    @Override
                    public void onClickMeiShi(View view, int position) {

                    }
                });
                holder01.meishiRecycler.setAdapter(meishiAdapter);
                // Vertical linear layout for the nested merchant list.
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                holder01.meishiRecycler.setLayoutManager(layoutManager);
            }

        } else {
            // Same flow as the first layout, using the second layout's views, plus per-merchant
            // image lists for LiRenAdapter.
            MyholderLi holder02 = (MyholderLi) holder;
            holder02.typeName.setText(mDatas.get(position).get("name").toString());

            holder02.lirenAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MerchantListMeiShiActivity.newIntent(mContext, mDatas.get(position).get("id").toString());
                }
            });

            //轮播图  丽人健身
            if (typeAdvertisment.size()!=0){
                // Same banner setup as the first layout: URLs in advertisement order so click
                // indexes map back to the beans.
                List<String> iamgelist = new ArrayList<>();
                List<GetMerchantListTotTypeBean.TypeAdvertismentBean> bean=typeAdvertisment.get(position);
                for (int i = 0; i < bean.size(); i++) {
                    iamgelist.add(bean.get(i).getImage());
                }
                holder02.lirenBanner.setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        //Glide 加载图片简单用法
                        Glide.with(mContext).load(path)
                                .asBitmap()
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4))
                                .error(R.mipmap.hongbailogo)
                                .into(imageView);
                    }
                });

                // Same click routing as the first layout: type "1" opens the url, "2" the category
                // list, and "3" the store, each only when its target is non-null.
                holder02.lirenBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int positions) {
                        List<GetMerchantListTotTypeBean.TypeAdvertismentBean> typeBean=typeAdvertisment.get(position);
                        if (typeBean.size()>positions){
                            GetMerchantListTotTypeBean.TypeAdvertismentBean bean = typeBean.get(positions);
                            if (String.valueOf(bean.getType()).equals("1")){
                                //  type 1广告 2分类 3商家
                                if (bean.getUrl()!=null){
                                    InvitationCodeActivity.newIntent(mContext,bean.getUrl(),bean.getTitle());
                                }
                            }else if (String.valueOf(bean.getType()).equals("2")){
                                if (bean.getClassis_id()!=null){
                                    MerchantListMeiShiActivity.newIntent(mContext, bean.getClassis_id());
                                }
                            }else if (String.valueOf(bean.getType()).equals("3")){
                                if (bean.getShop_id()!=null){
                                    StoreDetailsInIfActivity.newIntent(mContext, bean.getShop_id(),"0");
                                }
                            }
                        }

                    }
                });
                holder02.lirenBanner.setDelayTime(2000);
                holder02.lirenBanner.setImages(iamgelist);
                holder02.lirenBanner.start();
            }

            //丽人健身
            mLirenDatas = new ArrayList<>();
            // Rebuilt together with mLirenDatas so that images.get(i) belongs to the merchant in
            // mLirenDatas.get(i).
            images = new ArrayList<>();
            if (merchantList.size()!=0){
                List<GetMerchantListTotTypeBean.MerchantListBean> merchantListBean= merchantList.get(position);
                for (int i = 0; i < merchantListBean.size(); i++) {
                    /**商家图*/
                    List<GetMerchantListTotTypeBean.MerchantListBean.ImagesBean> bean = merchantListBean.get(i).getImages();
                    images.add(bean);
                    Map<String, Object> map = new HashMap<>();
                    map.put("shopImage", merchantListBean.get(i).getIcon());
                    map.put("item_frag_recommend_name",merchantListBean.get(i).getTotal_score());
                    map.put("shopName", merchantListBean.get(i).getName());
                    map.put("shopBrandText", merchantListBean.get(i).getBoard());
                    map.put("shopType",merchantListBean.get(i).getTypeName() );
                    map.put("shopXing", String.valueOf(merchantListBean.get(i).getSalesNum()));
                    if (merchantListBean.get(i).getBargainId()!=null){
                        map.put("bargainId", merchantListBean.get(i).getBargainId());//砍价id
                        map.put("cutMoney", String.valueOf(merchantListBean.get(i).getMinmoney()));//砍价金额
                        map.put("originalPrice", String.valueOf(merchantListBean.get(i).getMaxmoney()));
                    }else {
                        map.put("bargainId", "");//砍价id
                        map.put("cutMoney", "");//砍价金额
                        map.put("originalPrice", "");
                    }
                    if (merchantListBean.get(i).getCouponId()!=null){
                        map.put("couponId", merchantListBean.get(i).getCouponId());
                        //折扣优惠
                        if (merchantListBean.get(i).getOffsetmoney()>0){
                            // Same discount computation and trimming as in the first layout: 8.5
                            // stays "8.5" and 9.0 becomes "9".
                            double coupon =merchantListBean.get(i).getBuymoney()/merchantListBean.get(i).getOffsetmoney()*10;
                            DecimalFormat  myformat=new DecimalFormat("0.0");
                            String str = myformat.format(coupon);
                            if (str.contains(".")){
                                int a=1;
                                while (a < str.length() && str.endsWith("0")) {
                                    str = str.substring(0, str.length() - 1);
                                    a++;
                                }
                                if (str.endsWith("."))
                                    str = str.substring(0, str.length() - 1);
                                map.put("couponDiscount", str);
                            }else {
                                map.put("couponDiscount", str);
                            }
                        }else {
                            map.put("couponDiscount", "");
                        }
                        map.put("couponMoney", String.valueOf(merchantListBean.get(i).getBuymoney()));//满*金额可用
                        map.put("maxMoeny", String.valueOf(merchantListBean.get(i).getOffsetmoney()));//*金额优惠券
                    }else {
                        map.put("couponId","");
                        map.put("couponMoney", "");//满*金额可用
                        map.put("couponDiscount", "");
                        map.put("maxMoeny", "");//*金额优惠券
                    }
                    map.put("cityName", merchantListBean.get(i).getCityName());
                    map.put("shopDistance", merchantListBean.get(i).getDistance());
                    map.put("merchantId", merchantListBean.get(i).getMerchantId());
                    map.put("status",String.valueOf(merchantListBean.get(i).getStatus()));
                    mLirenDatas.add(map);
                }

                // LiRenAdapter gets the maps and the image lists in matching order.
                lirenAdapter = new LiRenAdapter(mContext, mLirenDatas,images, new LiRenAdapter.Click() {
                    @Override
                    public void onClickLiRen(View view, int position) {

                    }
                });
                holder02.lirenRecycler.setAdapter(lirenAdapter);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                holder02.lirenRecycler.setLayoutManager(layoutManager);
            }

        }
    }

    @Override
    public int getItemCount() {

        // A null section list shows no rows instead of throwing.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * 自定义布局一
     */


    static class MyholderMei extends RecyclerView.ViewHolder {
        TextView  typeName;//标题
        private RelativeLayout  meishiAll;
        private RecyclerView meishiRecycler;//美食小吃列表
        private Banner meishiBanner;
        LinearLayout wushujuLinear,youLinear;

        /**
         * Views are looked up once per holder; these ids must exist in a_category_meishi.
         */
        public MyholderMei(View itemView) {
            super(itemView);
            typeName = itemView.findViewById(R.id.typeName);
            meishiAll=itemView.findViewById(R.id.meishiAll);
            meishiBanner=itemView.findViewById(R.id.meishiBanner);
            meishiRecycler = itemView.findViewById(R.id.meishiRecycler);
            wushujuLinear=itemView.findViewById(R.id.wushujuLinear);
            youLinear=itemView.findViewById(R.id.youLinear);
        }
    }

    /**
     * 自定义布局二
     */
    static class MyholderLi extends RecyclerView.ViewHolder {
        TextView  typeName;//标题
        private RelativeLayout  lirenAll;
        private RecyclerView lirenRecycler;//丽人健身列表
        private Banner lirenBanner;
        LinearLayout wushujuLinear,youLinear;

        /**
         * Views are looked up once per holder; these ids must exist in a_category_liren.
         */
        public MyholderLi(View itemView) {
            super(itemView);
            typeName = itemView.findViewById(R.id.typeName);
            lirenAll=itemView.findViewById(R.id.lirenAll);
            lirenBanner=itemView.findViewById(R.id.lirenBanner);
            lirenRecycler = itemView.findViewById(R.id.lirenRecycler);
            wushujuLinear=itemView.findViewById(R.id.wushujuLinear);
            youLinear=itemView.findViewById(R.id.youLinear);
        }
    }

}
