/*
 * Shows shop photos in an AdapterView through BaseAdapter, with one image per map in mUrlDatas.
 * The image is loaded from each map's "url" value. getView reuses convertView and keeps its
 * ImageView in a ViewHolder stored as the view's tag. Each image goes through Glide with a center
 * crop, rounded corners of radius 4 and a logo shown on error.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.my.fakerti.util.loadimage.util.ImageLoader;

import java.util.List;
import java.util.Map;

/**
 * 商城图片
 */
public class ShopPhotoAdapter extends BaseAdapter {
    private final Context context;
    private final LayoutInflater inflater;
    private final ImageLoader mImageLoader;
    private List<Map<String,Object>> mUrlDatas;
    public interface PhotoListener{
        void photoOnclickListener(String ImageUrl, View view);
    }
    /**
     * Only swaps the list reference. The caller must notify the adapter for the AdapterView to
     * redraw with the new list.
     */
    public void setPrint(List<Map<String,Object>> mUrlDatas){
        this.mUrlDatas = mUrlDatas;
    }
    public ShopPhotoAdapter(Context context,List<Map<String,Object>> mUrlDatas) {
        this.mUrlDatas =mUrlDatas;
        this.context = context;
        inflater = LayoutInflater.from(context);
        mImageLoader = ImageLoader.getInstance(3, ImageLoader.Type.LIFO);
    }
    @Override
    public int getCount() {
        return mUrlDatas == null ? 0 : mUrlDatas.size();
    }

    @Override
    public Object getItem(int i) {
        return mUrlDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id, so ids are not stable across changes to the list.
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        // Inflation and the findViewById lookup happen only for new views. Recycled views get
        // their holder back from the tag.
        if(convertView == null){
           convertView = inflater.inflate(R.layout.item_category_photo,null);
            holder = new ViewHolder();
            holder.i_image = (ImageView)convertView.findViewById(R.id.i_image);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        // Each map shown must contain a "url" entry, because its toString() result is passed
        // straight to Glide.
        if (mUrlDatas != null) {
            //图标
            Glide.with(context).load(mUrlDatas.get(i).get("url").toString()).
                    asBitmap().skipMemoryCache(true).
                    diskCacheStrategy(DiskCacheStrategy.ALL).
                    transform(new CenterCrop(context), new GlideRoundTransform(context, 4)).
                    error(R.mipmap.hongbailogo).
                    into(holder.i_image);
        }
        return convertView;
    }

    /**
     * A single holder field is reassigned on every getView call, so it is only meaningful within
     * that call.
     */
    private ViewHolder holder;
    public class ViewHolder{
        ImageView i_image;
    }
}
