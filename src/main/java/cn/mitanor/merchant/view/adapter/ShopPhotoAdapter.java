/*
 * Shows photo thumbnails in an AdapterView, one per map in the list, loading each map's "url"
 * value through Glide. Each image is centre-cropped, then rounded, and falls back to a fixed
 * mipmap if loading fails. A tap passes that row's url and the tapped view to the PhotoListener.
 * Recycled rows keep their views in a ViewHolder stored as the row's tag.
 */
package cn.mitanor.merchant.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.mitanor.merchant.R;
import cn.mitanor.utils.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.my.fakerti.util.loadimage.util.ImageLoader;

import java.util.List;
import java.util.Map;

/**
 * 商家图片显示适配器
 */

public class ShopPhotoAdapter extends BaseAdapter {
    /**
     * Each map needs a non-null "url" entry. Both the image load and the tap handler call toString
     * on it, and a missing key throws.
     */
    private List<Map<String, Object>> mUrlDatas;
    private Context context;
    private LayoutInflater inflater;
    private PhotoListener mClick;
    /**
     * Reassigned on every getView call, so it refers to the current row only while that call runs.
     */
    private ViewHolder holder;
    /**
     * Swaps the list without notifyDataSetChanged. The AdapterView shows the new data only after
     * it is told to refresh.
     */
    public void setPrint(List<Map<String, Object>> list) {
        mUrlDatas = list;
    }
    private ImageLoader mImageLoader;
    public ShopPhotoAdapter(Context context, List<Map<String, Object>> urlDatas, PhotoListener click) {
        this.mUrlDatas = urlDatas;
        this.context = context;
        this.mClick = click;
        inflater = LayoutInflater.from(context);
        mImageLoader = ImageLoader.getInstance(3, ImageLoader.Type.LIFO);

    }


    @Override
    public int getCount() {
        return mUrlDatas != null ? mUrlDatas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this does not check for null and throws if the list is absent.
        return mUrlDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with a null root drops the layout_* attributes on the item's root view.
            convertView = inflater.inflate(R.layout.item_category_photo, null);
            holder = new ViewHolder();
            holder.i_image = (ImageView) convertView.findViewById(R.id.i_image);
            // The tag carries the holder, so the else branch below can reuse the ImageView without
            // another lookup.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (mUrlDatas != null) {
            // With the memory cache skipped, each bind loads from Glide's disk cache or the
            // source. DiskCacheStrategy.ALL keeps both the original and the transformed image on
            // disk. The transformations run in array order, so corners are rounded on the bitmap
            // that has already been cropped.
            Glide.with(context).load(mUrlDatas.get(position).get("url").toString()).asBitmap()
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new BitmapTransformation[]{new CenterCrop(context), new GlideRoundTransform(context, 4)})
                    .error(R.mipmap.hongbailogo)
                    .into(holder.i_image);
        }
        holder.i_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The url is read from mUrlDatas when the tap happens, not at bind time. After
                // setPrint, a tap reports the new list's entry at that position.
                mClick.photoOnclickListener(mUrlDatas.get(position).get("url").toString(),v);
            }
        });
        return convertView;
    }

    public class ViewHolder {
        ImageView i_image;
    }

    public interface PhotoListener {
        void photoOnclickListener(String name, View view);
    }
}
