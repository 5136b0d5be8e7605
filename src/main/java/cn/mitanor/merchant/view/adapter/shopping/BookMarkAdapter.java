/*
 * Shows a list of bookmarked shops, each row built from a map holding an image URL and the name,
 * score, type and distance texts. Each bind sets every field again, clearing the text or image
 * when a value is missing or empty, so a recycled row never keeps another shop's data. A tap on
 * the row's container goes to the Click callback with that row's position.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;
import java.util.Map;

public class BookMarkAdapter extends RecyclerView.Adapter<BookMarkAdapter.Myholder> {

    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    private BookMarkAdapter.Click mClick;

    public BookMarkAdapter(FragmentActivity mContext, List<Map<String, Object>> mDatas, Click mClick) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mClick = mClick;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_book_mark, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {
        // With no image key, any earlier load is cleared so a recycled ImageView shows no picture.
        if (mDatas.get(position).get("bookMarkImage") == null || mDatas.get(position).get("bookMarkImage").toString().length() == 0) {
            Glide.clear(holder.bookMarkImage);
            holder.bookMarkImage.setImageDrawable(null);
        } else {
            // The image is loaded as a bitmap with memory caching off and all disk caching on,
            // centre-cropped and then passed through GlideRoundTransform with 4; a failed load
            // shows R.mipmap.hongbailogo.
            Glide.with(mContext)
                    .load(mDatas.get(position).get("bookMarkImage").toString())
                    .asBitmap()
                    .skipMemoryCache(true)//不使用内存缓存
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext, 4)})
                    .error(R.mipmap.hongbailogo)
                    .into(holder.bookMarkImage);
        }

        // Each text field follows the same rule: a missing or empty value sets "", otherwise the
        // value's toString is shown.
        if (mDatas.get(position).get("bookMardShopName") == null || mDatas.get(position).get("bookMardShopName").toString().length() == 0) {
            holder.bookMardShopName.setText("");
        } else {
            holder.bookMardShopName.setText(mDatas.get(position).get("bookMardShopName").toString());
        }

        if (mDatas.get(position).get("shopScore") == null || mDatas.get(position).get("shopScore").toString().length() == 0) {
            holder.shopScore.setText("");
        } else {
            holder.shopScore.setText(mDatas.get(position).get("shopScore").toString());
        }

        if (mDatas.get(position).get("shopType") == null || mDatas.get(position).get("shopType").toString().length() == 0) {
            holder.shopType.setText("");
        } else {
            holder.shopType.setText(mDatas.get(position).get("shopType").toString());
        }

        if (mDatas.get(position).get("bookMardDistance") == null || mDatas.get(position).get("bookMardDistance").toString().length() == 0) {
            holder.bookMardDistance.setText("");
        } else {
            // Example: a distance of "1.2km" alone gives "· 距离1.2km", and with bookMardDistance1
            // "A" it gives "A. 距离1.2km". When bookMardDistance is missing, bookMardDistance1 is
            // not shown at all.
            if (mDatas.get(position).get("bookMardDistance1") == null
                    || mDatas.get(position).get("bookMardDistance1").toString().length() == 0) {
                holder.bookMardDistance.setText("· 距离"
                        + mDatas.get(position).get("bookMardDistance").toString());
            } else {
                holder.bookMardDistance.setText(mDatas.get(position).get("bookMardDistance1").toString()
                        + ". 距离" + mDatas.get(position).get("bookMardDistance").toString());
            }
        }

        // The listener is replaced on every bind and keeps the position passed to that bind, so it
        // reports the row the holder last showed.
        holder.book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClick.onClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return mDatas != null ? mDatas.size() : 0;
    }

    static class Myholder extends RecyclerView.ViewHolder {

        private TextView bookMardShopName;
        private TextView shopScore;
        private TextView bookMardDistance;
        private ImageView bookMarkImage;
        private TextView shopType;
        private RelativeLayout book;

        /**
         * Binds the views by id once per holder; "book" is the row container that takes taps.
         */
        public Myholder(View itemView) {
            super(itemView);

            book = itemView.findViewById(R.id.book);
            bookMardShopName = itemView.findViewById(R.id.bookMardShopName);
            shopScore = itemView.findViewById(R.id.shopScore);
            shopType = itemView.findViewById(R.id.shopType);
            bookMarkImage = itemView.findViewById(R.id.bookMarkImage);
            bookMardDistance = itemView.findViewById(R.id.bookMardDistance);
        }
    }

    public interface Click {
        void onClick(View view, int position);
    }
}
