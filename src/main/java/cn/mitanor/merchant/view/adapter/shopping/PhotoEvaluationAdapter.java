/*
 * Supplies an AdapterView with a single image per PrintBean, caching each row's ImageView in a
 * ViewHolder stored as the view's tag. For each row, getView takes the thumbnail URL when one is
 * set and otherwise the original, then passes it to the ImageLoader. Taps are reported to
 * PhotoListener along with that URL.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.PrintBean;

import com.my.fakerti.util.loadimage.util.ImageLoader;

import java.util.List;

/**
 * 晒单适配器
 */
public class PhotoEvaluationAdapter extends BaseAdapter {
    private List<PrintBean> print;
    private PhotoListener listener;
    private LayoutInflater inflater;
    private PhotoEvaluationAdapter.ViewHolder holder;
    private ImageLoader mImageLoader;


    /**
     * Only swaps the list reference. Observers are not told, so notifyDataSetChanged has to be
     * called afterwards.
     */
    public void setPrint(List<PrintBean> print) {
        this.print = print;
    }

    public PhotoEvaluationAdapter(Context context, List<PrintBean> print, PhotoListener listener) {
        this.print = print;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        mImageLoader = ImageLoader.getInstance(3, ImageLoader.Type.LIFO);

    }

    @Override
    public int getCount() {
        return print.size();
    }

    @Override
    public Object getItem(int position) {
        return print.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id does not follow an item that moves.
        return position;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A null view means there is nothing to recycle: a row is inflated and its holder saved as
        // the tag. Later calls read the holder back rather than repeating findViewById.
        if (view == null) {
            view = inflater.inflate(R.layout.item_photo, null);
            holder = new PhotoEvaluationAdapter.ViewHolder();
            holder.i_image = (ImageView) view.findViewById(R.id.i_image);
            view.setTag(holder);
        } else {
            holder = (PhotoEvaluationAdapter.ViewHolder) view.getTag();
        }
        PrintBean bean = (PrintBean) getItem(i);
        if (bean != null) {
            String bitmap = null;
            // For example, a bean with an empty thumbnail and a set original shows the original;
            // with both empty no load runs and a tap passes null.
            if (!TextUtils.isEmpty(bean.getThumbnail())) {
                bitmap = bean.getThumbnail();
            } else if (!TextUtils.isEmpty(bean.getOriginal())) {
                bitmap = bean.getOriginal();
            }
            if (bitmap != null && !bitmap.isEmpty()) {
                mImageLoader.loadImage(bitmap, holder.i_image, true);
            }
            if (listener != null) {
                final String finalBitmap = bitmap;
                holder.i_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.photoOnclickListener(finalBitmap, v);
                    }
                });
            }
        }
        return view;
    }

    public class ViewHolder {
        ImageView i_image;
    }

    public interface PhotoListener {
        void photoOnclickListener(String uri, View v);
    }

}
