/*
 * Shows one row of R.layout.item_four_nearby for each map in the list. Each row has an image, a
 * name and a discounts text, filled from the keys recommendedImage, recommendedShopName and
 * recommendedShopDiscounts. A field is set only when its value is non-null and non-empty. Tapping
 * a row forwards the view and its bound position to the Click passed to the constructor.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.utils.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;
import java.util.Map;

/**
 * description ：热门推荐
 */
public class NearbyFourAdapter extends RecyclerView.Adapter<NearbyFourAdapter.Myholder> {



    private FragmentActivity mContext;
    private List<Map<String,Object>> mDatas;
    private Click mClick;
    public NearbyFourAdapter(FragmentActivity context, List<Map<String,Object>> datas, Click click){
        this.mContext = context;
        this.mDatas = datas;
        this.mClick = click;
    }
    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        //获取View对象
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_four_nearby, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(Myholder holder, final int position) {


        // The image loads as a bitmap, skipping the memory cache but cached on disk. It is
        // center-cropped and then passed through GlideRoundTransform with 4. R.mipmap.hongbailogo
        // appears if loading fails. When the key is empty, no load starts and the ImageView keeps
        // whatever it showed before.
        if (mDatas.get(position).get("recommendedImage")!=null&&mDatas.get(position).get("recommendedImage").toString().length()!=0){
            Glide.with(mContext).load(mDatas.get(position).get("recommendedImage").toString())
                    .asBitmap()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4))
                    .error(R.mipmap.hongbailogo)
                    .into(holder.recommendedShopImage);//头像
        }
        // A missing or empty name leaves the TextView untouched, so a reused holder keeps the text
        // from the row it showed earlier.
        if (mDatas.get(position).get("recommendedShopName")!=null&&mDatas.get(position).get("recommendedShopName").toString().length()!=0){
            holder.recommendedShopName.setText(mDatas.get(position).get("recommendedShopName").toString());
        }
        if (mDatas.get(position).get("recommendedShopDiscounts")!=null&&mDatas.get(position).get("recommendedShopDiscounts").toString().length()!=0){
            holder.recommendedShopDiscounts.setText(mDatas.get(position).get("recommendedShopDiscounts").toString());
        }

        // The listener captures the position of this bind; mClick must be non-null by the time a
        // row is tapped.
        holder.item_recommendedShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClick.onClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so no bind ever runs against it.
        return mDatas!=null?mDatas.size():0;
    }

    /**
     * Caches the root layout used as the click target and the three content views, found once when
     * the row is inflated.
     */
    static class Myholder extends RecyclerView.ViewHolder {
        private LinearLayout item_recommendedShop;
        private ImageView recommendedShopImage;
        private TextView recommendedShopName,recommendedShopDiscounts;
        public Myholder(View itemView) {
            super(itemView);
            item_recommendedShop= (LinearLayout) itemView.findViewById(R.id.item_recommendedShop);
            recommendedShopImage= (ImageView) itemView.findViewById(R.id.recommendedShopImage);
            recommendedShopName= (TextView) itemView.findViewById(R.id.recommendedShopName);
            recommendedShopDiscounts= (TextView) itemView.findViewById(R.id.recommendedShopDiscounts);
        }
    }

    public interface Click{
        public void onClick(View view, int position);
    }
}
