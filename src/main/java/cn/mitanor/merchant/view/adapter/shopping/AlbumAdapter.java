/*
 * Shows a list of photos with a checkbox on each, allowing one chosen photo at a time. map holds
 * the chosen position and checkedPosition mirrors it; both are changed by each checkbox's change
 * listener, which calls notifyDataSetChanged only for user toggles. Binding loads each url with
 * Glide, sends image taps to photoOnclickListener and sends checkbox taps to onClick.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import cn.mitanor.merchant.R;
import cn.mitanor.utils.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 专辑
 */
public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.Myholder> {

    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    private Click mClick;
    /**
     * Set to true while bind code calls setChecked, so the listener that call fires does not call
     * notifyDataSetChanged during binding.
     */
    private boolean onBind;    //控制多选框的判断符
    private Map<Integer, Boolean> map = new HashMap<Integer, Boolean>();
    /**
     * -1 when no photo is chosen; binding never preselects one.
     */
    private int checkedPosition = -1;
    private double width;
    private double height;



    public AlbumAdapter(FragmentActivity context, List<Map<String, Object>> mDatas, Click click) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.mClick = click;

    }

    public int getCheckedPosition() {
        return checkedPosition;
    }


    /**
     * 清空map
     */
    public void clearMap() {
        // checkedPosition keeps its value, so getCheckedPosition may still return a position after
        // the map is emptied.
        map.clear();
        notifyDataSetChanged();
    }


    /**
     * onClick reports a checkbox tap; photoOnclickListener receives the image URL and the
     * ImageView that was tapped.
     */
    public interface Click {
        public void onClick(View v, int position);
        public void  photoOnclickListener(String photoUrl, View albumImage);

    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_album, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }


    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {
        // The listener is set before setChecked below, so the state change that call fires updates
        // map for this position and not for an older one bound to the same holder.
        holder.item_grida_bt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking row 4 makes map {4=true} and checkedPosition 4; unchecking it empties
                // map and sets checkedPosition to -1.
                if (isChecked) {
                    map.clear();
                    map.put(position, true);
                    checkedPosition = position;
                } else {
                    map.remove(position);
                    if (map.size() == 0) {
                        checkedPosition = -1;
                    }
                }
                if (!onBind) {
                    notifyDataSetChanged();
                }
            }
        });
        onBind = true;
        if (map != null && map.containsKey(position)) {
            holder.item_grida_bt.setChecked(true);
            holder.item_grida_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClick.onClick(v, position);

                }
            });
        } else {
            holder.item_grida_bt.setChecked(false);
            holder.item_grida_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClick.onClick(v, position);

                }
            });
        }
        onBind = false;
        // Width and height are parsed as int and then stored as double, so "300" becomes 300.0,
        // while "300.5" or any non-numeric text throws NumberFormatException. These fields are
        // shared by all rows and keep the values of the last row bound.
        if (mDatas.get(position).get("height") != null && !mDatas.get(position).get("height").toString().equals("")) {
            height = Integer.parseInt(mDatas.get(position).get("height").toString());
        }
        if (mDatas.get(position).get("width") != null && !mDatas.get(position).get("width").toString().equals("")) {
            width = Integer.parseInt(mDatas.get(position).get("width").toString());
        }


        if (mDatas.get(position).get("url") != null && !mDatas.get(position).get("url").toString().equals("")) {
            // Loads a still bitmap, skips the memory cache, caches on disk, center-crops the image
            // and rounds its corners with radius 4; a failed load shows hongbailogo.
            Glide
                    .with(mContext)
                    .load(mDatas.get(position).get("url").toString())
                    .asBitmap()//强制Glide加载静态图片
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CenterCrop(mContext),new GlideRoundTransform(mContext,4))
                    .error(R.mipmap.hongbailogo)
                    .into(holder.albumImage);
            // The URL is read again from mDatas at click time, using the position captured at
            // bind.
            holder.albumImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClick.photoOnclickListener(mDatas.get(position).get("url").toString(), holder.albumImage);
                }
            });
        } else {
            // Clearing the request, the drawable and the click listener keeps a recycled holder
            // from showing or opening the previous row's photo.
            Glide.clear(holder.albumImage);
            holder.albumImage.setImageDrawable(null);
            holder.albumImage.setOnClickListener(null);
        }


    }


    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }


    static class Myholder extends RecyclerView.ViewHolder {

        ImageView albumImage;
        CheckBox item_grida_bt;


        /**
         * Looks up the image and checkbox once per inflated row, so binding only sets their state.
         */
        public Myholder(View itemView) {
            super(itemView);
            item_grida_bt = (CheckBox) itemView.findViewById(R.id.item_grida_bt);
            albumImage = (ImageView) itemView.findViewById(R.id.albumImage);
        }

    }

}
