/*
 * Fills a RecyclerView of product categories from a list of maps, one row per map. Each row shows
 * the map's "name" text and loads its "pic" URL through Glide into a center-cropped, rounded
 * image. onCreateViewHolder inflates item_main_type and Myholder looks up its three views once.
 * onBindViewHolder fills those views and forwards taps on the row's LinearLayout to the Click
 * callback given to the constructor, along with the bound position.
 */
package cn.mitanor.merchant.view.adapter;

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

public class MainTypeAdapter extends RecyclerView.Adapter<MainTypeAdapter.Myholder> {

    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    private Click mClick;// 商品种类选择


    /**
     * The list is kept by reference, so changes made to it appear only after the caller notifies
     * the adapter.
     */
    public MainTypeAdapter(FragmentActivity context, List<Map<String, Object>> mDatas, Click onClick) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.mClick = onClick;
    }


    public interface Click {
        void onClick(View view, int position);
    }


    @Override
    public MainTypeAdapter.Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_main_type, parent, false);
        MainTypeAdapter.Myholder myholder = new MainTypeAdapter.Myholder(view);
        return myholder;
    }


    @Override
    public void onBindViewHolder(MainTypeAdapter.Myholder holder, final int position) {

        // A missing or empty name leaves the TextView untouched, so it keeps whatever text it had
        // before this bind.
        if (mDatas.get(position).get("name") != null && mDatas.get(position).get("name").toString().length() != 0) {
            holder.typeName.setText(mDatas.get(position).get("name").toString());
        }

        if (mDatas.get(position).get("pic") != null && mDatas.get(position).get("pic").toString().length() != 0) {
            // The image skips the memory cache but is cached on disk. CenterCrop runs before
            // GlideRoundTransform, and hongbailogo is shown if the load fails. A missing or empty
            // pic leaves the ImageView as it was.
            Glide.with(mContext).load(mDatas.get(position).get("pic").toString()).asBitmap()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4))
                    .error(R.mipmap.hongbailogo).into(holder.pic);
        }

        // The listener is set on every bind, replacing the one from the holder's previous row, and
        // reports the position captured when this row was bound.
        holder.LinType.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mClick.onClick(v, position);
            }

        });
    }


    @Override
    public int getItemCount() {
        // A null list reports zero rows, so binding never runs against it.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Holds the icon, name and clickable container found once per inflated row, so binds do no
     * view lookups.
     */
    static class Myholder extends RecyclerView.ViewHolder {
        ImageView pic;//商品图标
        TextView typeName;// 商品种类姓名
        LinearLayout LinType;// 商品种类

        public Myholder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.pic);
            typeName = (TextView) itemView.findViewById(R.id.typeName);
            LinType=(LinearLayout)itemView.findViewById(R.id.LinType);
        }
    }


}
