/*
 * Binds each map in a shared list to a row showing an avatar, a nickname, a time and an amount for
 * StoreCutPriceDetailsActivity. RecyclerView calls onCreateViewHolder to inflate item_actvity and
 * cache its four views in Myholder, then calls onBindViewHolder to copy the row's createTime,
 * nickName, headImage and totalAmount values into those views; no click listener is set on the
 * rows.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.StoreCutPriceDetailsActivity;
import cn.mitanor.utils.CircleImageView;
import cn.mitanor.utils.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;
import java.util.Map;

/**
 * 砍价活动adapter
 */
public class ActvityAdapter extends RecyclerView.Adapter<ActvityAdapter.Myholder> {

    /**
     * Used both to inflate rows and as the Glide request context, so image loads follow this
     * activity's lifecycle.
     */
    private StoreCutPriceDetailsActivity mContext;
    /**
     * Held by reference, not copied: rows reflect the host's changes to this list once the host
     * notifies the adapter.
     */
    private List<Map<String, Object>> mDatas;
    private Click mClick;

    public ActvityAdapter(StoreCutPriceDetailsActivity context, List<Map<String, Object>> mDatas, Click mClick) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.mClick = mClick;
    }

    public interface Click {
        public void onClick(View v, int position);
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching the view to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_actvity, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }


    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {
        // Each field is set only when its value is non-null and non-empty. Otherwise time and name
        // are cleared and the avatar goes back to the layout's hongbailogo, so the recycled holder
        // does not keep what it last showed. totalAmount always comes filled in by the host.
        if (mDatas.get(position).get("createTime") != null && !mDatas.get(position).get("createTime").toString().equals("")) {
            holder.cutTime.setText(mDatas.get(position).get("createTime").toString());
        } else {
            holder.cutTime.setText("");
        }
        if (mDatas.get(position).get("nickName") != null && !mDatas.get(position).get("nickName").toString().equals("")) {
            holder.cutName.setText(mDatas.get(position).get("nickName").toString());
        } else {
            holder.cutName.setText("");
        }
        if (mDatas.get(position).get("headImage") != null && !mDatas.get(position).get("headImage").toString().equals("")) {
            // Loads a still bitmap from the URL and skips the memory cache, so each bind goes to
            // Glide's disk cache or the network. The image is center-cropped and its corners
            // rounded with radius 4, and a failed load shows hongbailogo.
            Glide
                    .with(mContext)
                    .load(mDatas.get(position).get("headImage").toString())
                    .asBitmap()//强制Glide加载静态图片
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CenterCrop(mContext),new GlideRoundTransform(mContext,4))
                    .error(R.mipmap.hongbailogo)
                    .into(holder.cutImage);
        } else {
            // Cancelling any request still pending on this recycled view keeps a late image from
            // replacing the default logo.
            Glide.clear(holder.cutImage);
            holder.cutImage.setImageResource(R.mipmap.hongbailogo);
        }
        if (mDatas.get(position).get("totalAmount") != null && !mDatas.get(position).get("totalAmount").toString().equals("")) {
            holder.cutMoney.setText(mDatas.get(position).get("totalAmount").toString());
        }

    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached with it.
        return mDatas != null ? mDatas.size() : 0;
    }


    /**
     * Looks up the four child views once per inflated row, so binding only sets their contents.
     */
    static class Myholder extends RecyclerView.ViewHolder {
        CircleImageView cutImage;
        private TextView cutName;
        private TextView cutTime;
        private TextView cutMoney;

        public Myholder(View itemView) {
            super(itemView);
            cutImage = (CircleImageView) itemView.findViewById(R.id.cutImage);
            cutName = (TextView) itemView.findViewById(R.id.cutName);
            cutTime = (TextView) itemView.findViewById(R.id.cutTime);
            cutMoney = (TextView) itemView.findViewById(R.id.cutMoney);
        }

    }

}
