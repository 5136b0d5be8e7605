/*
 * Renders order rows in a RecyclerView and turns each order map's state fields into a status label
 * and a set of visible action buttons. onCreateViewHolder inflates item_order_details, and
 * Myholder caches the row's views. onBindViewHolder loads the shop image through Glide, fills the
 * text fields and wires five action buttons plus the shop area to the Click callback. It then
 * walks a decision tree over refundStatus, orderState, couponStatus, brandId, commentStatus and
 * isRefund to pick the label, which buttons are visible and the quantity background. The caller
 * owns both the list and the callback: every action is reported back by position, and the adapter
 * never changes the data.
 */
package cn.mitanor.merchant.view.adapter.shopping;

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

/**
 * 订单详情
 */
public class OrderDetailsAdapter extends RecyclerView.Adapter<OrderDetailsAdapter.Myholder> {
    //上下文
    private FragmentActivity mContext;

    //数据
    private List<Map<String, Object>> mDatas;


    /**
     * The list and the callback are kept by reference, not copied. The caller must call notify
     * methods after changing the list, and mClick must be set before any button or the shop area
     * is tapped.
     */
    public OrderDetailsAdapter(FragmentActivity mContext, List<Map<String, Object>> mDatas,Click mClick) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mClick = mClick;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        Myholder myholder;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_details, parent, false);
        myholder = new Myholder(view);
        return myholder;
    }


    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {
        // Clearing first cancels any earlier Glide load into this recycled ImageView. Without it,
        // an image requested for a previous row could still arrive after this row is bound. When
        // shopImage is null or empty, no new load is started.
        Glide.clear(holder.shopImage);
        if (mDatas.get(position).get("shopImage")!=null){
            // skipMemoryCache keeps these bitmaps out of Glide's memory cache, while
            // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk.
            // CenterCrop runs before GlideRoundTransform, so the corners (radius argument 4) are
            // cut from the already cropped image. If the load fails, hongbailogo is shown.
            if (mDatas.get(position).get("shopImage").toString().length()!=0){
                //圆角图片
                Glide.with(mContext).load(mDatas.get(position).get("shopImage").toString())
                        .asBitmap()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4))
                        .error(R.mipmap.hongbailogo)
                        .into(holder.shopImage);
            }
        }
        // Recycled holders still carry the previous row's text, so all five fields are blanked. A
        // missing or empty key then leaves its field empty instead of stale.
        holder.shopName.setText("");
        holder.shopCoupon.setText("");
        holder.orderNumber.setText("");
        holder.orderUsageRestriction.setText("");
        holder.orderMoney.setText("");
        if (mDatas.get(position).get("shopName")!=null){
            if (mDatas.get(position).get("shopName").toString().length()!=0){
                holder.shopName.setText(mDatas.get(position).get("shopName").toString());
            }
        }
        if (mDatas.get(position).get("shopCoupon")!=null){
            if (mDatas.get(position).get("shopCoupon").toString().length()!=0){
                holder.shopCoupon.setText(mDatas.get(position).get("shopCoupon").toString());
            }
        }
        if (mDatas.get(position).get("orderNumber")!=null){
            if (mDatas.get(position).get("orderNumber").toString().length()!=0){
                // The quantity gets an x prefix, for example 3 shows as x3.
                holder.orderNumber.setText("x"+mDatas.get(position).get("orderNumber").toString());
            }
        }

        if (mDatas.get(position).get("usableTime")!=null){
            if (mDatas.get(position).get("usableTime").toString().length()!=0){
                // usableTime is shown after a usage-limit label, for example a value of 周末 shows
                // as 使用限制: 周末.
                holder.orderUsageRestriction.setText("使用限制: "+mDatas.get(position).get("usableTime").toString());
            }
        }
        if (mDatas.get(position).get("orderMoney")!=null){
            if (mDatas.get(position).get("orderMoney").toString().length()!=0){
                // The amount gets the ￥ prefix, for example 25.5 shows as ￥25.5.
                holder.orderMoney.setText("￥"+mDatas.get(position).get("orderMoney").toString());
            }
        }
        //退款锁
        if (mDatas.get(position).get("isRefund")!=null){
            if (mDatas.get(position).get("isRefund").toString().length()!=0){

            }
        }

        //退款事件
        holder.refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every action listener is attached on each bind, whatever the order state. Which
                // actions a user can actually reach is decided only by the visibility set further
                // down, since a GONE view receives no touches. Each listener reports the position
                // captured at bind time.
                mClick.onClickRefund(v, position);
            }
        });
        //使用
        holder.orderUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClick.onClickUse(v, position);
            }
        });
        //评价
        holder.orderEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClick.onClickEvaluate(v, position);
            }
        });
        //支付
        holder.payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClick.onClickPayment(v, position);
            }
        });
        //取消订单
        holder.orderCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClick.onClickCancel(v, position);
            }
        });
        //订单状态：1待付款、2已支付、5已取消、其他已完成
        if (mDatas.get(position).get("orderState")!=null){
            // When orderState is null or empty, this whole block is skipped. The label, button
            // visibility and quantity background then keep whatever the last row bound to this
            // recycled holder set.
            if (mDatas.get(position).get("orderState").toString().length()!=0){
                //退款
                if (mDatas.get(position).get("refundStatus")!=null){
                    // A non-null refundStatus overrides orderState, and its value is not
                    // inspected, so even "0" or an empty string counts. The row shows as refunded
                    // with all five actions hidden. The quantity gets the dd_yituikuan image as
                    // background, and the usage limit stays visible.
                    holder.orderState.setText("已退款");
                    holder.orderUse.setVisibility(View.GONE);
                    holder.orderEvaluate.setVisibility(View.GONE);
                    holder.payment.setVisibility(View.GONE);
                    holder.refund.setVisibility(View.GONE);
                    holder.orderCancel.setVisibility(View.GONE);
                    holder.orderNumber.setBackgroundResource(R.mipmap.dd_yituikuan);
                    holder.orderUsageRestriction.setVisibility(View.VISIBLE);
                }else{
                    //待付款
                    if (mDatas.get(position).get("orderState").toString().equals("1")){
                        // Only pay and cancel are offered, and the usage limit is hidden. Setting
                        // the quantity background to plain white undoes the refunded image a
                        // recycled holder may still carry; every non-refunded branch below does
                        // the same for that reason.
                        holder.orderState.setText("待付款");
                        holder.orderEvaluate.setVisibility(View.GONE);
                        holder.refund.setVisibility(View.GONE);
                        holder.orderUse.setVisibility(View.GONE);
                        holder.payment.setVisibility(View.VISIBLE);
                        holder.orderCancel.setVisibility(View.VISIBLE);//取消订单
                        holder.orderUsageRestriction.setVisibility(View.GONE);//使用限制
                        holder.orderNumber.setBackgroundResource(R.color.color_fff);
                    }else if (mDatas.get(position).get("orderState").toString().equals("2")){
                        //优惠卷订单
                        if (mDatas.get(position).get("couponStatus")!=null){
                            //优惠卷未使用
                            if (mDatas.get(position).get("couponStatus").toString().equals("0")){
                                //有品牌
                                if (!mDatas.get(position).get("brandId").toString().equals("")){
                                    //是否评论
                                    if (mDatas.get(position).get("commentStatus")!=null){
                                        //已评论
                                        if (mDatas.get(position).get("commentStatus").toString().equals("2")){
                                            // Path: orderState 2, couponStatus 0, non-empty
                                            // brandId, commentStatus 2. Only the use button shows.
                                            // No branded path checks isRefund, so refund is never
                                            // offered for branded coupons. brandId is read without
                                            // a null check, and an empty string means no brand.
                                            holder.orderState.setText("可使用");
                                            holder.orderEvaluate.setVisibility(View.GONE);
                                            holder.refund.setVisibility(View.GONE);
                                            holder.payment.setVisibility(View.GONE);
                                            holder.orderUse.setVisibility(View.VISIBLE);
                                            holder.orderCancel.setVisibility(View.GONE);
                                            holder.orderUsageRestriction.setVisibility(View.VISIBLE);//使用限制
                                            holder.orderNumber.setBackgroundResource(R.color.color_fff);
                                        }else {
                                            //未评论
                                            holder.orderState.setText("待评价");
                                            // Any commentStatus other than "2", for example "1",
                                            // gives the awaiting-review state, with both the use
                                            // and the evaluate buttons shown.
                                            holder.orderUse.setVisibility(View.VISIBLE);
                                            holder.refund.setVisibility(View.GONE);
                                            holder.payment.setVisibility(View.GONE);
                                            holder.orderEvaluate.setVisibility(View.VISIBLE);
                                            holder.orderCancel.setVisibility(View.GONE);
                                            holder.orderUsageRestriction.setVisibility(View.VISIBLE);//使用限制
                                            holder.orderNumber.setBackgroundResource(R.color.color_fff);
                                        }
                                    }else {
                                        //未评论
                                        holder.orderState.setText("待评价");
                                        // A missing commentStatus is treated the same as an
                                        // unreviewed one.
                                        holder.orderUse.setVisibility(View.VISIBLE);
                                        holder.refund.setVisibility(View.GONE);
                                        holder.payment.setVisibility(View.GONE);
                                        holder.orderEvaluate.setVisibility(View.VISIBLE);
                                        holder.orderCancel.setVisibility(View.GONE);
                                        holder.orderUsageRestriction.setVisibility(View.VISIBLE);//使用限制
                                        holder.orderNumber.setBackgroundResource(R.color.color_fff);
                                    }
                                }else {
                                    //不可退款
                                    if (mDatas.get(position).get("isRefund").toString().equals("1")) {
                                        // Without a brand, isRefund decides whether a refund is
                                        // offered. Exactly "1" hides the refund button; any other
                                        // value, for example "0", shows it beside use in the
                                        // branch below. isRefund is read here without a null
                                        // check.
                                        holder.orderState.setText("可使用");
                                        holder.orderEvaluate.setVisibility(View.GONE);
                                        holder.refund.setVisibility(View.GONE);
                                        holder.payment.setVisibility(View.GONE);
                                        holder.orderUse.setVisibility(View.VISIBLE);
                                        holder.orderCancel.setVisibility(View.GONE);
                                        holder.orderUsageRestriction.setVisibility(View.VISIBLE);//使用限制
                                        holder.orderNumber.setBackgroundResource(R.color.color_fff);
                                    } else {
                                        //可退款
                                        holder.orderState.setText("可使用");
                                        holder.orderEvaluate.setVisibility(View.GONE);
                                        // This is the only state in which the refund button
                                        // becomes visible.
                                        holder.refund.setVisibility(View.VISIBLE);
                                        holder.payment.setVisibility(View.GONE);
                                        holder.orderUse.setVisibility(View.VISIBLE);
                                        holder.orderCancel.setVisibility(View.GONE);
                                        holder.orderUsageRestriction.setVisibility(View.VISIBLE);//使用限制
                                        holder.orderNumber.setBackgroundResource(R.color.color_fff);
                                    }
                                }
                            }else if (mDatas.get(position).get("couponStatus").toString().equals("2")){
                                //是否评论
                                if (mDatas.get(position).get("commentStatus")!=null){
                                    //已评论
                                    if (mDatas.get(position).get("commentStatus").toString().equals("2")){
                                        // couponStatus 2 with commentStatus 2 counts as fully
                                        // done: every action and the usage limit are hidden.
                                        holder.orderState.setText("已完成");
                                        holder.orderEvaluate.setVisibility(View.GONE);
                                        holder.refund.setVisibility(View.GONE);
                                        holder.payment.setVisibility(View.GONE);
                                        holder.orderUse.setVisibility(View.GONE);
                                        holder.orderCancel.setVisibility(View.GONE);
                                        holder.orderUsageRestriction.setVisibility(View.GONE);//使用限制
                                        holder.orderNumber.setBackgroundResource(R.color.color_fff);
                                    }else {
                                        //未评论
                                        holder.orderState.setText("待评价");
                                        // With couponStatus 2 and no "2" commentStatus, only
                                        // evaluate is offered. Use stays hidden here, unlike the
                                        // couponStatus 0 review state.
                                        holder.orderUse.setVisibility(View.GONE);
                                        holder.refund.setVisibility(View.GONE);
                                        holder.payment.setVisibility(View.GONE);
                                        holder.orderEvaluate.setVisibility(View.VISIBLE);
                                        holder.orderCancel.setVisibility(View.GONE);
                                        holder.orderUsageRestriction.setVisibility(View.VISIBLE);//使用限制
                                        holder.orderNumber.setBackgroundResource(R.color.color_fff);
                                    }
                                }else {
                                    //未评论
                                    holder.orderState.setText("待评价");
                                    // A missing commentStatus again falls into the same
                                    // evaluate-only state.
                                    holder.orderUse.setVisibility(View.GONE);
                                    holder.refund.setVisibility(View.GONE);
                                    holder.payment.setVisibility(View.GONE);
                                    holder.orderEvaluate.setVisibility(View.VISIBLE);
                                    holder.orderCancel.setVisibility(View.GONE);
                                    holder.orderUsageRestriction.setVisibility(View.VISIBLE);//使用限制
                                    holder.orderNumber.setBackgroundResource(R.color.color_fff);
                                }
                            } else if (mDatas.get(position).get("couponStatus").toString().equals("3")){
                                // couponStatus 3 produces exactly the same display as a non-null
                                // refundStatus: no actions, the refunded background and the usage
                                // limit visible.
                                holder.orderState.setText("已退款");
                                holder.orderUse.setVisibility(View.GONE);
                                holder.orderEvaluate.setVisibility(View.GONE);
                                holder.payment.setVisibility(View.GONE);
                                holder.refund.setVisibility(View.GONE);
                                holder.orderCancel.setVisibility(View.GONE);
                                holder.orderNumber.setBackgroundResource(R.mipmap.dd_yituikuan);
                                holder.orderUsageRestriction.setVisibility(View.VISIBLE);
                            }else {
                                //已完成
                                holder.orderState.setText("已完成");
                                holder.orderEvaluate.setVisibility(View.GONE);
                                holder.refund.setVisibility(View.GONE);
                                holder.payment.setVisibility(View.GONE);
                                holder.orderUse.setVisibility(View.GONE);
                                holder.orderCancel.setVisibility(View.GONE);
                                holder.orderUsageRestriction.setVisibility(View.GONE);
                                holder.orderNumber.setBackgroundResource(R.color.color_fff);
                            }
                        }else {
                            //待付款
                            holder.orderState.setText("待付款");
                            holder.orderEvaluate.setVisibility(View.GONE);
                            holder.refund.setVisibility(View.GONE);
                            holder.orderUse.setVisibility(View.GONE);
                            holder.payment.setVisibility(View.VISIBLE);
                            holder.orderCancel.setVisibility(View.VISIBLE);//取消订单
                            holder.orderUsageRestriction.setVisibility(View.GONE);//使用限制
                            holder.orderNumber.setBackgroundResource(R.color.color_fff);
                        }
                    }else if (mDatas.get(position).get("orderState").toString().equals("5")){
                        //已取消
                        holder.orderState.setText("已取消");
                        holder.orderEvaluate.setVisibility(View.GONE);
                        holder.refund.setVisibility(View.GONE);
                        holder.payment.setVisibility(View.GONE);
                        holder.orderCancel.setVisibility(View.GONE);
                        holder.orderUse.setVisibility(View.GONE);
                        holder.orderNumber.setBackgroundResource(R.color.color_fff);
                        holder.orderUsageRestriction.setVisibility(View.GONE);//使用限制
                    }else {
                        //已完成
                        holder.orderState.setText("已完成");
                        holder.orderEvaluate.setVisibility(View.GONE);
                        holder.refund.setVisibility(View.GONE);
                        holder.payment.setVisibility(View.GONE);
                        holder.orderUse.setVisibility(View.GONE);
                        holder.orderCancel.setVisibility(View.GONE);
                        holder.orderUsageRestriction.setVisibility(View.GONE);
                        holder.orderNumber.setBackgroundResource(R.color.color_fff);
                    }
                }
            }
        }

        //店铺点击事件
        holder.shopRe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // A tap on the shop area goes to the plain onClick, separately from the five order
               // actions.
               mClick.onClick(v, position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Looks up every child view once per inflated row. onBindViewHolder rewrites the visibility of
     * the five action views on every bind.
     */
    static class Myholder extends RecyclerView.ViewHolder {
        //取消订单
        private TextView orderCancel;
        //店铺布局
        private RelativeLayout shopRe;
        //图片
        private ImageView shopImage;
        //店铺名字
        private TextView shopName;
        //店铺优惠券
        private TextView shopCoupon;
        //订单状态
        private TextView orderState;
        //订单数量
        private TextView orderNumber;
        //使用限制
        private TextView orderUsageRestriction;
        //订单金额
        private TextView orderMoney;
        //使用
        private TextView orderUse;
        /**
         * The evaluate, pay and refund action views; each is shown or hidden according to the
         * order state when the row is bound.
         */
        private TextView orderEvaluate;
        private TextView payment;
        private TextView refund;

        public Myholder(View itemView) {
            super(itemView);
            orderCancel = (TextView) itemView.findViewById(R.id.orderCancel);
            shopRe = (RelativeLayout) itemView.findViewById(R.id.shopRe);
            shopImage = (ImageView) itemView.findViewById(R.id.shopImage);
            shopName = (TextView) itemView.findViewById(R.id.shopName);
            shopCoupon = (TextView) itemView.findViewById(R.id.shopCoupon);
            orderState = (TextView) itemView.findViewById(R.id.orderState);
            orderNumber = (TextView) itemView.findViewById(R.id.orderNumber);
            orderUsageRestriction = (TextView) itemView.findViewById(R.id.orderUsageRestriction);
            orderMoney = (TextView) itemView.findViewById(R.id.orderMoney);
            orderUse = (TextView) itemView.findViewById(R.id.orderUse);
            orderEvaluate = (TextView) itemView.findViewById(R.id.orderEvaluate);
            payment = (TextView) itemView.findViewById(R.id.payment);
            refund = (TextView) itemView.findViewById(R.id.refund);
        }
    }
    /**
     * Receives every tap from the rows; it is set only by the constructor.
     */
    private Click mClick;

    /**
     * Each method gets the tapped view and the position bound at that time, and the caller looks
     * up the order in its own list by that position.
     */
    public interface Click {
        //店铺点击事件
        void onClick(View v, int pos);
        //退款
        void onClickRefund(View v, int pos);
        //使用
        void onClickUse(View v, int pos);
        //评价
        void onClickEvaluate(View v, int pos);
        //支付
        void onClickPayment(View v, int pos);
        //取消订单
        void onClickCancel(View v, int pos);
    }

}
