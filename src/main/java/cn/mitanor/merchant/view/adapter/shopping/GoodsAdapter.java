/*
 * Lists activity entries as card rows, one per data map, filling each row's status label, name,
 * cover image and amount from that map's values. Each field is read as a string and skipped when
 * it is missing or empty. A tap anywhere on the row's itemGoods layout passes the view and its
 * position to the Click callback given to the constructor. The data list is held by reference, so
 * the row count follows its current size.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.utils.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;
import java.util.Map;

public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.Myholder> {
    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    private List<Integer> heights;
    private Click mClick;
    private double width;
    private double height;

    public GoodsAdapter(FragmentActivity context, List<Integer> heights, List<Map<String, Object>> mDatas, Click click) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.heights = heights;
        this.mClick = click;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row; parent only supplies layout
        // params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {

        //状态
        if (mDatas.get(position).get("status") != null && mDatas.get(position).get("status").toString().length() != 0) {
            // Status codes: "1" shows 进行中 (in progress), "2" shows 已结束 (ended) and "3" shows 即将开始
            // (starting soon), compared as strings.
            if (mDatas.get(position).get("status").toString().equals("1")) {
                holder.orderState.setText("进行中");
            } else if (mDatas.get(position).get("status").toString().equals("2")) {
                holder.orderState.setText("已结束");
            } else if (mDatas.get(position).get("status").toString().equals("3")) {
                holder.orderState.setText("即将开始");
            }
        }

        //活动名称
        if (mDatas.get(position).get("name") != null && mDatas.get(position).get("name").toString().length() != 0) {
            // The activity name is shown as given.
            holder.goodsName.setText(mDatas.get(position).get("name").toString());
        }
        //封面图
        if (mDatas.get(position).get("headImage") != null && mDatas.get(position).get("headImage").toString().length() != 0) {
            // Loads the headImage URL as a bitmap, skipping the memory cache but caching on disk,
            // and applies CenterCrop before GlideRoundTransform(4) because Glide runs the
            // transformations in array order; a failed load shows the hongbailogo image.
            Glide.with(mContext).load(mDatas.get(position).get("headImage").toString())
                    .asBitmap()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new BitmapTransformation[]{new CenterCrop(mContext), new GlideRoundTransform(mContext, 4)})
                    .error(R.mipmap.hongbailogo)
                    .into(holder.icon);
        }
        //金额
        if (mDatas.get(position).get("present") != null && mDatas.get(position).get("present").toString().length() != 0) {
            // present is shown exactly as stored, with no currency sign or number formatting.
            holder.goodsAmount.setText(mDatas.get(position).get("present").toString());
        }
        // The listener is set on every bind so a recycled row reports the position it now shows.
        holder.itemGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClick.onClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Looks up each view of a goods row once, when the row is inflated.
     */
    static class Myholder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView goodsName;
        private TextView goodsAmount;
        private TextView goodCount;
        private TextView orderState;
        private RelativeLayout itemGoods;
        private LinearLayout orderStateLin;

        public Myholder(View itemView) {
            super(itemView);
            orderStateLin = (LinearLayout) itemView.findViewById(R.id.orderStateLin);

            itemGoods = (RelativeLayout) itemView.findViewById(R.id.itemGoods);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            goodsName = (TextView) itemView.findViewById(R.id.goodsName);
            goodsAmount = (TextView) itemView.findViewById(R.id.goodsAmount);
            goodCount = (TextView) itemView.findViewById(R.id.goodCount);
            orderState = (TextView) itemView.findViewById(R.id.orderState);

        }
    }

    /**
     * Callback from the constructor, invoked with the tapped itemGoods view and its row position.
     */
    public interface Click {
        void onClick(View view, int position);
    }
}
