/*
 * Binds a list of maps to image cells. onBindViewHolder reads each row's "url" value and loads it
 * with Glide as a bitmap, center-cropped and then passed through GlideRoundTransform with argument
 * 4. Glide caches it on disk with DiskCacheStrategy.ALL and shows a fallback mipmap on load error.
 * A click hands the same URL and the ImageView to the Click callback, so the caller can open the
 * photo from that view.
 */
package cn.mitanor.merchant.view.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.mitanor.merchant.R;
import cn.mitanor.utils.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;
import java.util.Map;

/**
 * 商户社区图文的缩略图（Merchant2Adapter 的 albumRecycler）：每条取 "url" 显示一张圆角图，点击回调图片地址。
 * Unlike view.adapter.shopping.AlbumAdapter it has no selection box.
 */
public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.Myholder> {

    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    private Click mClick;

    public AlbumAdapter(FragmentActivity context, List<Map<String, Object>> mDatas, Click click) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.mClick = click;
    }

    public interface Click {
        /**
         * 图片点击：图片地址和被点的 ImageView
         */
        void photoOnclickListener(String photoUrl, View albumImage);
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_merchant2_album, parent, false);
        return new Myholder(view);
    }

    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {
        // Only a non-null, non-empty url is loaded and given a click listener; for any other row
        // the holder's ImageView is left as it was.
        if (mDatas.get(position).get("url") != null && !mDatas.get(position).get("url").toString().equals("")) {
            Glide
                    .with(mContext)
                    .load(mDatas.get(position).get("url").toString())
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4))
                    .error(R.mipmap.hongbailogo)
                    .into(holder.albumImage);
            holder.albumImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The url is read again from mDatas at click time, using the position captured
                    // when this row was bound.
                    mClick.photoOnclickListener(mDatas.get(position).get("url").toString(), holder.albumImage);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never reached with a null mDatas.
        return mDatas != null ? mDatas.size() : 0;
    }

    static class Myholder extends RecyclerView.ViewHolder {

        ImageView albumImage;

        public Myholder(View itemView) {
            super(itemView);
            // The ImageView is looked up once per inflated view and reused on every later bind of
            // this holder.
            albumImage = (ImageView) itemView.findViewById(R.id.albumImage);
        }
    }
}
