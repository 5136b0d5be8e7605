/*
 * Shows one image per RecyclerView row, taking its URL from the findImage key of the matching map
 * and loading it with Glide. The adapter keeps the caller's list by reference and stores the Click
 * callback given to the constructor.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.mitanor.merchant.R;
import cn.mitanor.utils.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;
import java.util.Map;

public class FindImageAdapter1 extends RecyclerView.Adapter<FindImageAdapter1.Myholder> {
    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    private Click mClick;

    /**
     * Stores the references only; nothing is loaded until rows are bound.
     */
    public FindImageAdapter1(FragmentActivity context, List<Map<String, Object>> mDatas, Click mClick) {
        mContext = context;
        this.mDatas = mDatas;
        this.mClick = mClick;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same item_find_image layout, so viewType is ignored.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_find_image, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(Myholder holder, int position) {
        // With DiskCacheStrategy.ALL, Glide keeps both the downloaded source and the resized
        // result on disk. A missing or empty URL clears the image of a recycled holder.
        if (mDatas.get(position).get("findImage") != null && mDatas.get(position).get("findImage").toString().length() != 0) {
            Glide.with(mContext).load(mDatas.get(position).get("findImage").toString())
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.findImage);
        } else {
            Glide.with(mContext).load((String) null).into(holder.findImage);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no bind runs.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Caches the image view once per holder, so rebinding only starts a new load.
     */
    static class Myholder extends RecyclerView.ViewHolder {
        private CircleImageView findImage;

        public Myholder(View itemView) {
            super(itemView);
            findImage = (CircleImageView) itemView.findViewById(R.id.findImage);
        }
    }

    //开放接口给使用者
    public interface Click {
        /**
         * Declares a callback that takes a view and its row position.
         */
        void onClick(View v, int position);
    }
}
