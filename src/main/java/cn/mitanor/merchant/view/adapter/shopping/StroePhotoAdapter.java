/*
 * Fills a list or grid of photos from maps whose "url" entry Glide loads into each row's
 * ImageView. getView inflates item_photo only when no row is recycled, keeps its ImageView in a
 * ViewHolder stored as the row's tag, then loads the image and sets the click. A click hands the
 * row's url and the clicked view to the PhotoListener given to the constructor.
 */
package cn.mitanor.merchant.view.adapter.shopping;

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

public class StroePhotoAdapter extends BaseAdapter {
    private Context context;
    private PhotoListener listener;
    private List<Map<String,Object>> mUrlDatas;
    private LayoutInflater inflater;
    /**
     * Shared by all getView calls: it refers to the holder of the row being bound, so it only has
     * meaning during that call.
     */
    private ViewHolder holder;
    private ImageLoader mImageLoader;

    /**
     * Replaces the backing list without a refresh, so the caller must call notifyDataSetChanged
     * afterwards for the new photos to show.
     */
    public void setPrint(List<Map<String,Object>> mMapDatas) {
        this.mUrlDatas = mMapDatas;
    }

    public interface PhotoListener{
        void photoOnclickListener(String src, View view);
    }
    public StroePhotoAdapter(Context context, List<Map<String,Object>> mUrlDatas, PhotoListener listener) {
        this.mUrlDatas = mUrlDatas;
        this.listener = listener;
        this.context = context;
        inflater = LayoutInflater.from(context);
        mImageLoader = ImageLoader.getInstance(3, ImageLoader.Type.LIFO);
    }

    public int getCount() {
        return mUrlDatas!=null ? mUrlDatas.size() : 0;
    }

    public Object getItem(int position) {
        return mUrlDatas.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_photo, null);
            holder = new ViewHolder();
            holder.i_image = (ImageView) convertView.findViewById(R.id.i_image);
            // With the holder stored as the tag, a recycled convertView skips inflation and
            // findViewById.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (mUrlDatas!=null){
            // CenterCrop runs before GlideRoundTransform, so the rounding applies to the cropped
            // bitmap, and hongbailogo is shown if the load fails.
            Glide.with(context)
                    .load(mUrlDatas.get(position).get("url").toString())
                    .asBitmap()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new BitmapTransformation[]{new CenterCrop(context), new GlideRoundTransform(context, 4)})
                    .error(R.mipmap.hongbailogo)
                    .into(holder.i_image);
        }

        if (listener != null){
            // The listener is set again on each bind, so a recycled row reports the url of its
            // current position.
            holder.i_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.photoOnclickListener(mUrlDatas.get(position).get("url").toString(),v);
                }
            });

        }
        return convertView;
    }

    public class ViewHolder{
       ImageView i_image;
    }
}
