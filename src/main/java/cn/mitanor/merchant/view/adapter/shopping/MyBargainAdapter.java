/*
 * Shows the user's bargain records in a RecyclerView, one row per map in the supplied list.
 * onCreateViewHolder inflates the row and Myholder caches its views. onBindViewHolder copies the
 * head image, shop name, current and earlier amounts and creation time from the map at that
 * position. A tap on the row reports the view and position to the caller's Click. Values are
 * written only when their entries are non-null with non-empty text, so a missing entry leaves a
 * recycled row's earlier value.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.graphics.Paint;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.utils.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;
import java.util.Map;

public class MyBargainAdapter extends RecyclerView.Adapter<MyBargainAdapter.Myholder> {
    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    private Click mClick;

    public MyBargainAdapter(FragmentActivity mContext, List<Map<String, Object>> mDatas, Click mClick) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mClick = mClick;
    }

    @Override
    public MyBargainAdapter.Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_bargain, parent, false);
        MyBargainAdapter.Myholder myholder = new MyBargainAdapter.Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(MyBargainAdapter.Myholder holder, final int position) {
        // The head image is requested as a bitmap, kept out of the memory cache while every
        // version goes to the disk cache, center-cropped then passed through GlideRoundTransform
        // with 4, and replaced by hongbailogo if the load fails; with no URL the view keeps its
        // previous image.
        if (mDatas.get(position).get("headImage") != null && mDatas.get(position).get("headImage").toString().length() != 0) {
            Glide.with(mContext).
                    load(mDatas.get(position).get("headImage").toString())
                    .asBitmap()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4))
                    .error(R.mipmap.hongbailogo)
                    .into(holder.bargainImage);
        }

        if (mDatas.get(position).get("shopName") != null && mDatas.get(position).get("shopName").toString().length() != 0) {
            holder.bargainContext.setText(mDatas.get(position).get("shopName").toString());
        }
        if (mDatas.get(position).get("totalAmount") != null && mDatas.get(position).get("totalAmount").toString().length() != 0) {
            // totalAmount and maxMoney are shown exactly as given, with no currency mark added.
            holder.bargainMoney.setText(mDatas.get(position).get("totalAmount").toString());
        }
        if (mDatas.get(position).get("maxMoney") != null && mDatas.get(position).get("maxMoney").toString().length() != 0) {
            holder.bargainPastMoney.setText(mDatas.get(position).get("maxMoney").toString());
        }
        // setFlags replaces all paint flags with just strike-through and anti-aliasing, so any
        // other flag the paint had is dropped; this runs on every bind, even when maxMoney is
        // missing.
        holder.bargainPastMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        if (mDatas.get(position).get("createTime") != null && mDatas.get(position).get("createTime").toString().length() != 0) {
            // The creation time is shown after a fixed label, e.g. createTime "T" is shown with
            // "T" appended to that label.
            holder.bargainTiem.setText("砍价时间:"+mDatas.get(position).get("createTime").toString());
        }

        //点击事件
        holder.bargainList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClick.onClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked to read from it.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Finds the row's views once when the layout is inflated, so each bind only sets values.
     */
    static class Myholder extends RecyclerView.ViewHolder {
        private RelativeLayout bargainList;
        private ImageView bargainImage;
        private TextView bargainContext;
        private TextView bargainMoney;
        private TextView bargainPastMoney;
        private TextView bargainTiem;

        public Myholder(View itemView) {
            super(itemView);
            //砍价信息
            bargainList = (RelativeLayout) itemView.findViewById(R.id.bargainList);
            bargainImage = (ImageView) itemView.findViewById(R.id.bargainImage);
            bargainContext = (TextView) itemView.findViewById(R.id.bargainContext);
            bargainMoney = (TextView) itemView.findViewById(R.id.bargainMoney);
            bargainPastMoney = (TextView) itemView.findViewById(R.id.bargainPastMoney);
            bargainTiem = (TextView) itemView.findViewById(R.id.bargainTiem);

        }
    }

    public interface Click {
        void onClick(View view, int position);
    }
}
