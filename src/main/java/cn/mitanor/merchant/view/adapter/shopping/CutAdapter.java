/*
 * Renders rows of avatar, nickname, time and amount from a list of maps, using the keys
 * "headImage", "nickName", "createTime" and "totalAmount". Rows are inflated from item_cut, and
 * the holder caches the four views once per inflated row. The avatar is loaded through Glide as a
 * center-cropped, corner-rounded bitmap and falls back to a built-in logo. The context must be a
 * StoreCutPriceDetailsActivity, which both inflates the rows and scopes the Glide requests to that
 * activity's lifecycle.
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

public class CutAdapter  extends RecyclerView.Adapter<CutAdapter.Myholder> {
    private StoreCutPriceDetailsActivity mContext;
    private List<Map<String, Object>> mDatas;
    private CutAdapter.Click mClick;

    public CutAdapter(StoreCutPriceDetailsActivity mContext, List<Map<String, Object>> mDatas, CutAdapter.Click mClick) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mClick = mClick;
    }

    @Override
    public CutAdapter.Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_cut, parent, false);
        CutAdapter.Myholder myholder = new CutAdapter.Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(final CutAdapter.Myholder holder, final int position) {

        // Each field is set only when its value is non-null and non-empty. Otherwise time and name
        // are cleared and the avatar is reset to hongbailogo. totalAmount always comes filled in.
        if (mDatas.get(position).get("createTime") != null && mDatas.get(position).get("createTime").toString().length() != 0) {
            holder.cutTime.setText(mDatas.get(position).get("createTime").toString());
        } else {
            holder.cutTime.setText("");
        }

        if (mDatas.get(position).get("nickName") != null && mDatas.get(position).get("nickName").toString().length() != 0) {
            holder.cutName.setText(mDatas.get(position).get("nickName").toString());
        } else {
            holder.cutName.setText("");
        }

        if (mDatas.get(position).get("headImage") != null && mDatas.get(position).get("headImage").toString().length() != 0) {
            // skipMemoryCache(true) together with DiskCacheStrategy.ALL keeps the bitmap out of
            // memory but stores it on disk. A rebind therefore decodes from disk instead of
            // fetching the image again. CenterCrop runs before the rounding transform, so the
            // corners are cut from the cropped image. The error drawable shows the logo when the
            // load fails.
            Glide.with(mContext).load(mDatas.get(position).get("headImage").toString())
                    .asBitmap().skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4))
                    .error(R.mipmap.hongbailogo)
                    .into(holder.cutImage);
        } else {
            // The Glide request is cleared before the logo is set. Otherwise a load still pending
            // for an earlier row could finish later and overwrite the logo on this reused view.
            Glide.clear(holder.cutImage);
            holder.cutImage.setImageResource(R.mipmap.hongbailogo);
        }
        if (mDatas.get(position).get("totalAmount") != null && mDatas.get(position).get("totalAmount").toString().length() != 0) {
            holder.cutMoney.setText(mDatas.get(position).get("totalAmount").toString());
        }

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * The views are found once when a row is inflated, so each later bind only reads these fields.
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

    public interface Click {
        void onClick(View view, int position );

    }
}
