/*
 * Shows refund orders as RecyclerView rows, reading each row from a string-keyed map in the shared
 * list. onBindViewHolder turns the applyStatus, isRefund, refundExpressNumber and refundStatus
 * codes into a status text. It also fills in the goods name, price and quantity, and loads the
 * head image through Glide with rounded corners. Row taps go to the Click callback given at
 * construction, along with the bound position.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;
import java.util.Map;

/**
 * 退款订单
 */
public class ReturnGoodsAdapter extends RecyclerView.Adapter<ReturnGoodsAdapter.Myholder> {
    /**
     * The hosting activity, used both to inflate rows and as the Glide context for loading images.
     */
    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    /**
     * Called from every row's click listener without a null check, so the constructor expects a
     * non-null callback.
     */
    private ReturnGoodsAdapter.Click mClick;

    public ReturnGoodsAdapter(FragmentActivity activity, List<Map<String, Object>> mDatas, Click click) {
        mContext = activity;
        this.mDatas = mDatas;
        mClick = click;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params,
        // while leaving it to the RecyclerView to attach the view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_return_goods, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {
        // The status text is only set when applyStatus is present and non-empty. Otherwise it
        // stays empty.
        holder.orderState.setText("");
        if (mDatas.get(position).get("applyStatus") != null && mDatas.get(position).get("applyStatus").toString().length() != 0) {
            // applyStatus "0" and any value outside "0" to "3" both show the same under-review
            // text. "2" shows not approved.
            if (mDatas.get(position).get("applyStatus").toString().equals("0")) {
                holder.orderState.setText("退款审核中");
            } else if (mDatas.get(position).get("applyStatus").toString().equals("1")) {
                // With applyStatus "1", a row whose isRefund is "1" and whose refundExpressNumber
                // is empty says the merchant has not yet received the goods. Any other combination
                // shows waiting for refund.
                if (mDatas.get(position).get("isRefund").toString().equals("1") && mDatas.get(position).get("refundExpressNumber").toString().equals("")) {
                    holder.orderState.setText("商家尚未收到货物");
                } else {
                    holder.orderState.setText("等待退款");
                }
            } else if (mDatas.get(position).get("applyStatus").toString().equals("2")) {
                holder.orderState.setText("审核未通过");
            } else if (mDatas.get(position).get("applyStatus").toString().equals("3")) {
                // For applyStatus "3", refundStatus 1, 2 and 3 map to waiting, success and
                // failure. Any other value leaves the text empty.
                if (mDatas.get(position).get("refundStatus").toString().equals("1")) {
                    holder.orderState.setText("等待退款");
                } else if (mDatas.get(position).get("refundStatus").toString().equals("2")) {
                    holder.orderState.setText("退款成功");
                } else if (mDatas.get(position).get("refundStatus").toString().equals("3")) {
                    holder.orderState.setText("退款失败");
                }
            } else {
                holder.orderState.setText("退款审核中");
            }
        }

        //商品名称
        if (mDatas.get(position).get("goodsName") != null && mDatas.get(position).get("goodsName").toString().length() != 0)
            holder.goodsName.setText(mDatas.get(position).get("goodsName").toString());
        //图标
        if (mDatas.get(position).get("headImage") != null && mDatas.get(position).get("headImage").toString().length() != 0) {
            // Like the name, price and count, the image is only set when its key is non-empty. The
            // image skips Glide's memory cache but uses the disk cache, is center-cropped and then
            // rounded with radius 4, and shows the logo mipmap if loading fails.
            Glide.with(mContext).load(mDatas.get(position).get("headImage").toString()).
                    asBitmap().skipMemoryCache(true).
                    diskCacheStrategy(DiskCacheStrategy.ALL).
                    transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4)).
                    error(R.mipmap.hongbailogo).
                    into(holder.icon);
        }
        //商品金额
        if (mDatas.get(position).get("payPrice") != null && mDatas.get(position).get("payPrice").toString().length() != 0)
            holder.goodsAmount.setText(mDatas.get(position).get("payPrice").toString());
        //商品数量
        if (mDatas.get(position).get("goodsNum") != null && mDatas.get(position).get("goodsNum").toString().length() != 0)
            holder.goodCount.setText("x" + mDatas.get(position).get("goodsNum").toString());

        //条目Click
        holder.itemGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured when the row is bound. Because the listener is replaced
                // on every bind, it reports the index the row had at its last bind.
                mClick.onClick(view, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list is treated as having zero rows.
        return mDatas != null ? mDatas.size() : 0;
    }


    /**
     * Looks up the row's child views once per inflated row, so binding only sets their contents.
     */
    static class Myholder extends RecyclerView.ViewHolder {

        private final ImageView icon;
        private final TextView goodsAmount;
        private final TextView goodsName;
        private final TextView goodCount;
        private final RelativeLayout itemGoods;
        private final TextView orderState;
        private final LinearLayout orderStateLin;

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
     * Receives the clicked view and the adapter position of the tapped refund row.
     */
    public interface Click {
        void onClick(View view, int position);
    }
}
