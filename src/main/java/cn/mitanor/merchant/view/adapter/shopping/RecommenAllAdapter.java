/*
 * Binds a list of recommended shops to item_four_nearby rows in a RecyclerView; each shop is a map
 * holding an image URL, a shop name and a discount text. onBindViewHolder loads the image through
 * Glide, writes the two texts, and sends taps on the row layout to the Click callback with the
 * bound position. Every field has an else branch that resets its view, so a recycled holder does
 * not keep the previous shop's content.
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
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;
import java.util.Map;

public class RecommenAllAdapter extends RecyclerView.Adapter<RecommenAllAdapter.Myholder> {
    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    private Click mClick;

    public RecommenAllAdapter(FragmentActivity mContext, List<Map<String, Object>> mData, Click click) {
        this.mContext = mContext;
        this.mDatas = mData;
        this.mClick = click;
    }

    public interface Click {
        /**
         * Gets the tapped row view and the position captured when that row was bound.
         */
        void onClick(View v, int postion);
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.item_four_nearby, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(Myholder holder, final int position) {
        // The image is decoded as a bitmap, then centre-cropped and passed through
        // GlideRoundTransform, in the order of the array. It skips the memory cache but is cached
        // on disk, and the hongbailogo mipmap is shown if loading fails.
        if (mDatas.get(position).get("recommendedImage") != null && mDatas.get(position).get("recommendedImage").toString().length() != 0) {
            Glide.with(mContext)
                    .load(mDatas.get(position).get("recommendedImage").toString())
                    .asBitmap().skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new BitmapTransformation[]{new CenterCrop(mContext),new GlideRoundTransform(mContext, 4)})
                    .error(R.mipmap.hongbailogo)
                    .into(holder.recommendedShopImage);
        } else {
            // Clearing cancels any request still pending for this reused ImageView, so an earlier
            // shop's image cannot arrive late and overwrite the empty state.
            Glide.clear(holder.recommendedShopImage);
            holder.recommendedShopImage.setImageDrawable(null);
        }
        // A missing or empty value clears the TextView.
        if (mDatas.get(position).get("recommendedShopName") != null && mDatas.get(position).get("recommendedShopName").toString().length() != 0) {
            holder.recommendedShopName.setText(mDatas.get(position).get("recommendedShopName").toString());
        } else {
            holder.recommendedShopName.setText("");
        }
        if (mDatas.get(position).get("recommendedShopDiscounts") != null && mDatas.get(position).get("recommendedShopDiscounts").toString().length() != 0) {
            holder.recommendedShopDiscounts.setText(mDatas.get(position).get("recommendedShopDiscounts").toString());
        } else {
            holder.recommendedShopDiscounts.setText("");
        }
        // The listener captures the position passed to this bind, so a row that moves without
        // being rebound reports its old position.
        holder.item_recommendedShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClick.onClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null data counts as zero items.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Caches the views of one item_four_nearby row so binds avoid repeated findViewById lookups.
     */
    static class Myholder extends RecyclerView.ViewHolder {
        private LinearLayout item_recommendedShop;
        private ImageView recommendedShopImage;
        private TextView recommendedShopName, recommendedShopDiscounts;

        public Myholder(View itemView) {
            super(itemView);
            item_recommendedShop = (LinearLayout) itemView.findViewById(R.id.item_recommendedShop);
            recommendedShopImage = (ImageView) itemView.findViewById(R.id.recommendedShopImage);
            recommendedShopName = (TextView) itemView.findViewById(R.id.recommendedShopName);
            recommendedShopDiscounts = (TextView) itemView.findViewById(R.id.recommendedShopDiscounts);
        }
    }
}
