/*
 * Binds each order row, a map of status values plus a "goodsBean" list, to a card whose header
 * label and action buttons depend on the payment, shipping, receipt and comment status. On every
 * bind it flattens that goods list into maps and hands them to a new nested OrderItemAdapter,
 * which draws one line per goods entry. Clicks on goods lines and on the five action buttons all
 * go to the one Click given to the constructor. Goods clicks pass through unchanged, while the
 * buttons report fields of the order's first goods entry.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.OrderGroupListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Outer list adapter: one item per order, with a nested RecyclerView for that order's goods.
 */
public class OrderDetailsDirectAdapter extends RecyclerView.Adapter<OrderDetailsDirectAdapter.Myholder> {


    private FragmentActivity mContext;
    private List<Map<String,Object>> mDatas;
    /**
     * Rebuilt from scratch on every bind, so it only ever holds the goods of the row bound most
     * recently; each nested adapter keeps its own reference to the list built for it.
     */
    private List<Map<String,Object>> mGoods;
    /**
     * Receives every callback from this adapter and the goods-line callbacks forwarded from the
     * nested OrderItemAdapter.
     */
    private Click mClick;

    /**
     * The caller's list is kept by reference, so changes to it appear only after the caller
     * notifies this adapter.
     */
    public OrderDetailsDirectAdapter(FragmentActivity context, List<Map<String, Object>> datas, Click click) {
        this.mContext = context;
        this.mDatas = datas;
        this.mClick = click;
    }

    /**
     * Every row uses the same layout whatever viewType is, so there is only one holder type.
     */
    @Override
    public OrderDetailsDirectAdapter.Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 绑定布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_details_direct, parent, false);
        // 创建ViewHolder
        Myholder myholder  = new Myholder(view);
        return myholder;
    }

    /**
     * All buttons start hidden and the label empty. They are only shown when all four status
     * fields are non-null. Values are compared as text. payStatus "0" or "1" shows
     * only pay. For payStatus "2": isShip "0" shows refund, "1" shows nothing, "2" with isReceipt
     * below 2 shows logistics and cancel, isReceipt "2" with isComment "0" shows refund and
     * evaluate, and isComment "1" shows nothing. isReceipt is parsed as an int once isShip is "2",
     * so it must be numeric text.
     */
    @Override
    public void onBindViewHolder(final OrderDetailsDirectAdapter.Myholder holder, final int position) {

        // Holders are recycled, so each bind first clears the previous row's buttons and label;
        // without this a reused card could keep, say, a pay button that belongs to a different
        // order.
        holder.refund.setVisibility(View.GONE);
        holder.orderEvaluate.setVisibility(View.GONE);
        holder.logistics.setVisibility(View.GONE);
        holder.payment.setVisibility(View.GONE);
        holder.cancel.setVisibility(View.GONE);
        holder.jiaoyiType.setText("");

        //赋值操作
        if (mDatas.get(position).get("payStatus")!=null
                &&mDatas.get(position).get("isShip")!=null
                &&mDatas.get(position).get("isReceipt")!=null
                &&mDatas.get(position).get("isComment")!=null){

            //支付状态
            String payStatus = mDatas.get(position).get("payStatus").toString();
            //发货状态
            String isShip = mDatas.get(position).get("isShip").toString();
            //收货状态
            String isReceipt = mDatas.get(position).get("isReceipt").toString();
            //是否评论状态
            String isComment = mDatas.get(position).get("isComment").toString();

            //未支付
            if (payStatus.equals("1")||payStatus.equals("0")){

                //退款按钮状态
                holder.refund.setVisibility(View.GONE);
                //评价按钮状态
                holder.orderEvaluate.setVisibility(View.GONE);
                //查看物流按钮状态
                holder.logistics.setVisibility(View.GONE);
                //立即付款按钮状态
                holder.payment.setVisibility(View.VISIBLE);
                //取消订单按钮状态
                holder.cancel.setVisibility(View.GONE);
                //显示应付款
                holder.jiaoyiType.setText("应付款: ¥ "+ mDatas.get(position).get("payPrice").toString());
                // Unpaid orders show the amount due in red, e.g. payPrice 25.5 gives "应付款: ¥
                // 25.5"; this row must then have a non-null payPrice or toString throws.
                holder.jiaoyiType.setTextColor(mContext.getResources().getColor(R.color.color_f00));
            }else {
                // Once payStatus is anything but "0" or "1", the label shows createTime in the
                // neutral color instead, so createTime must be non-null for such rows.
                holder.jiaoyiType.setText(mDatas.get(position).get("createTime").toString());
                holder.jiaoyiType.setTextColor(mContext.getResources().getColor(R.color.color_383838));
                //已付款
                if (payStatus.equals("2") && isShip.equals("0")) {
                    //退款按钮状态
                    holder.refund.setVisibility(View.VISIBLE);
                    //评价按钮状态
                    holder.orderEvaluate.setVisibility(View.GONE);
                    //查看物流按钮状态
                    holder.logistics.setVisibility(View.GONE);
                    //立即付款按钮状态
                    holder.payment.setVisibility(View.GONE);
                    //取消订单按钮状态
                    holder.cancel.setVisibility(View.GONE);
                }
                //发货中
                else if (payStatus.equals("2") && isShip.equals("1")) {
                    //退款按钮状态
                    holder.refund.setVisibility(View.GONE);
                    //评价按钮状态
                    holder.orderEvaluate.setVisibility(View.GONE);
                    //查看物流按钮状态
                    holder.logistics.setVisibility(View.GONE);
                    //立即付款按钮状态
                    holder.payment.setVisibility(View.GONE);
                    //取消订单按钮状态
                    holder.cancel.setVisibility(View.GONE);
                }
                //待收货
                else if (payStatus.equals("2") && isShip.equals("2") &&Integer.parseInt(isReceipt) < 2) {
                    //退款按钮状态
                    holder.refund.setVisibility(View.GONE);
                    //评价按钮状态
                    holder.orderEvaluate.setVisibility(View.GONE);
                    //查看物流按钮状态
                    holder.logistics.setVisibility(View.VISIBLE);
                    //立即付款按钮状态
                    holder.payment.setVisibility(View.GONE);
                    //取消订单按钮状态
                    holder.cancel.setVisibility(View.VISIBLE);
                }
                //待评价
                else if (payStatus.equals("2") && isShip.equals("2") && isReceipt.equals("2") && isComment.equals("0")) {
                    //退款按钮状态
                    holder.refund.setVisibility(View.VISIBLE);
                    //评价按钮状态
                    holder.orderEvaluate.setVisibility(View.VISIBLE);
                    //查看物流按钮状态
                    holder.logistics.setVisibility(View.GONE);
                    //立即付款按钮状态
                    holder.payment.setVisibility(View.GONE);
                    //取消订单按钮状态
                    holder.cancel.setVisibility(View.GONE);
                }
                //已完成
                else if (payStatus.equals("2") && isShip.equals("2") && isReceipt.equals("2") && isComment.equals("1")){
                    //退款按钮状态
                    holder.refund.setVisibility(View.GONE);
                    //评价按钮状态
                    holder.orderEvaluate.setVisibility(View.GONE);
                    //查看物流按钮状态
                    holder.logistics.setVisibility(View.GONE);
                    //立即付款按钮状态
                    holder.payment.setVisibility(View.GONE);
                    //取消订单按钮状态
                    holder.cancel.setVisibility(View.GONE);
                }
            }
        }

        // A fresh list per bind means the nested adapter created below never shares rows with
        // another order's goods.
        mGoods = new ArrayList<>();

        // Unchecked cast: the row must hold a non-null List of GoodsBean under "goodsBean",
        // otherwise the loop below throws.
        final List<OrderGroupListBean.GoodsBean> ls_bean = (List<OrderGroupListBean.GoodsBean>) mDatas.get(position).get("goodsBean");

        // Each GoodsBean becomes one map under the keys OrderItemAdapter reads (shopImage,
        // goodsName, goodsPrice, goodsNum, id, goodsId, freight, plus the status keys).
        for (int i=0; i<ls_bean.size(); i++){
            Map<String,Object> goodsMap = new HashMap<String,Object>();
            goodsMap.put("id",ls_bean.get(i).getId());
            goodsMap.put("shopImage",ls_bean.get(i).getHeadImage());//商品图片
            goodsMap.put("goodsId",ls_bean.get(i).getGoodsId());//商品id
            goodsMap.put("goodsNum",ls_bean.get(i).getGoodsNum());//商品数量
            goodsMap.put("goodsName",ls_bean.get(i).getGoodsName());//商品名字
            goodsMap.put("goodsPrice",ls_bean.get(i).getGoodsPrice());//商品价格
            goodsMap.put("status",ls_bean.get(i).getStatus());//状态
            goodsMap.put("freight",ls_bean.get(i).getFreight());//运费
            // A null ship number is stored as "" so later readers can call toString on it without
            // a null check.
            if (ls_bean.get(i).getShipNumber()!=null){
                goodsMap.put("shipNumber",ls_bean.get(i).getShipNumber());//物流单号
            }else {
                goodsMap.put("shipNumber","");//物流单号
            }
            goodsMap.put("isShip",ls_bean.get(i).getIsShip());//是否发货
            goodsMap.put("shipTime",ls_bean.get(i).getShipTime());//发货时间
            goodsMap.put("isReceipt",ls_bean.get(i).getIsReceipt());//是否收货
            goodsMap.put("receiptTime",ls_bean.get(i).getReceiptTime());//收货时间
            // Same null-to-empty rule as shipNumber, applied to the courier number.
            if (ls_bean.get(i).getCourierNum()!=null){
                goodsMap.put("courierNum",ls_bean.get(i).getCourierNum());//物流单号
            }else {
                goodsMap.put("courierNum","");//物流单号
            }
            goodsMap.put("isComment",ls_bean.get(i).getIsComment());//是否评论
            // Payment status comes from the order row, not the goods entry, so every goods line of
            // one order shows the same payment state while shipping, receipt and comment state are
            // per goods; unlike the guarded block above, this line needs payStatus to be non-null.
            goodsMap.put("payStatus",mDatas.get(position).get("payStatus").toString());//支付状态
            mGoods.add(goodsMap);
        }

        // The inner callback's position parameter shadows the outer one, so onClick receives the
        // index of the goods line within this order, not the order's index.
        OrderItemAdapter oia = new OrderItemAdapter(mContext, mGoods, new OrderItemAdapter.Click() {
            @Override
            public void onClick(View v, int position, String id, String goodsId, String goodsNum, String goodsName, String goodsPrice, String freight) {
                mClick.onClick(v,position,id,goodsId,goodsNum,goodsName,goodsPrice,freight);
            }
        });
        // A new layout manager and adapter are attached on each bind, which replaces whatever the
        // recycled holder showed before.
        holder.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        holder.recycler.setAdapter(oia);

        //退款
        holder.refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first goods entry is reported, even for an order with several goods;
                // numeric fields go through String.valueOf, so a null boxed value arrives as
                // "null".
                mClick.onClickRefund(v,position,ls_bean.get(0).getId(),ls_bean.get(0).getGoodsId(),String.valueOf(ls_bean.get(0).getGoodsNum()),ls_bean.get(0).getGoodsName(),String.valueOf(ls_bean.get(0).getGoodsPrice()),String.valueOf(ls_bean.get(0).getFreight()));
            }
        });

        //评价
        holder.orderEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Evaluate reports the same first-entry fields as refund.
                mClick.onClickEvaluate(v,position,ls_bean.get(0).getId(),ls_bean.get(0).getGoodsId(),String.valueOf(ls_bean.get(0).getGoodsNum()),ls_bean.get(0).getGoodsName(),String.valueOf(ls_bean.get(0).getGoodsPrice()),String.valueOf(ls_bean.get(0).getFreight()));
            }
        });

        //查看物流
        holder.logistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logistics is the only callback that also carries the head image and the isFree
                // value.
                mClick.onClickLogistics(v,position,ls_bean.get(0).getId(),ls_bean.get(0).getGoodsId(),String.valueOf(ls_bean.get(0).getGoodsNum()),ls_bean.get(0).getGoodsName(),String.valueOf(ls_bean.get(0).getGoodsPrice()),String.valueOf(ls_bean.get(0).getFreight()),ls_bean.get(0).getHeadImage(),String.valueOf(ls_bean.get(0).getIsFree()));
            }
        });

        //立即付款
        holder.payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Payment reports the first goods entry together with the order's list position.
                mClick.onClickPayment(v,position,ls_bean.get(0).getId(),ls_bean.get(0).getGoodsId(),String.valueOf(ls_bean.get(0).getGoodsNum()),ls_bean.get(0).getGoodsName(),String.valueOf(ls_bean.get(0).getGoodsPrice()),String.valueOf(ls_bean.get(0).getFreight()));
            }
        });

        //取消订单
        holder.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel reports the same first-entry fields as the other buttons.
                mClick.onClickCancel(v,position,ls_bean.get(0).getId(),ls_bean.get(0).getGoodsId(),String.valueOf(ls_bean.get(0).getGoodsNum()),ls_bean.get(0).getGoodsName(),String.valueOf(ls_bean.get(0).getGoodsPrice()),String.valueOf(ls_bean.get(0).getFreight()));
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null data list is treated as empty, so the list shows no rows instead of failing.
        return mDatas != null ? mDatas.size() : 0;
    }


    /**
     * The instance initializer runs right after super(itemView) returns, so itemView is already
     * set when the views are looked up.
     */
    static class Myholder extends RecyclerView.ViewHolder {
        public Myholder(View itemView) {
            super(itemView);
        }


        //构建
        private LinearLayout shopRe;
        /**
         * Header label: amount due for unpaid orders, creation time otherwise.
         */
        private TextView jiaoyiType;
        /**
         * Hosts the nested goods list that onBindViewHolder fills.
         */
        private RecyclerView recycler;
        /**
         * Each of the five action TextViews starts hidden on every bind and is shown only by the
         * status rules.
         */
        private TextView refund;
        private TextView orderEvaluate;
        private TextView logistics;
        private TextView payment;
        private TextView cancel;

        {
            //初始化
            shopRe      =       (LinearLayout)          itemView.findViewById(R.id.shopRe);
            jiaoyiType  =       (TextView)          itemView.findViewById(R.id.jiaoyiType);
            recycler =          (RecyclerView)      itemView.findViewById(R.id.recycler);
            refund  =           (TextView)          itemView.findViewById(R.id.refund);
            orderEvaluate =     (TextView)          itemView.findViewById(R.id.orderEvaluate);
            logistics =         (TextView)          itemView.findViewById(R.id.logistics);
            payment =           (TextView)          itemView.findViewById(R.id.payment);
            cancel =            (TextView)          itemView.findViewById(R.id.cancel);
        }
    }


    //接口回调
    public interface Click {
        //点击商品
        public void onClick(View v, int position, String id, String goodsId, String goodsNum, String goodsName, String goodsPrice, String freight);
        //取消订单
        public void onClickCancel(View v, int position, String id, String goodsId, String goodsNum, String goodsName, String goodsPrice, String freight);
        //立即付款
        public void onClickPayment(View v, int position, String id, String goodsId, String goodsNum, String goodsName, String goodsPrice, String freight);
        //查看物流
        public void onClickLogistics(View v, int position, String id, String goodsId, String goodsNum, String goodsName, String goodsPrice, String freight,String headImage,String isFree);
        //评价
        public void onClickEvaluate(View v, int position, String id, String goodsId, String goodsNum, String goodsName, String goodsPrice, String freight);
        //退款
        public void onClickRefund(View v, int position, String id, String goodsId, String goodsNum, String goodsName, String goodsPrice, String freight);

    }
}
