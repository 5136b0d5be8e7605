/*
 * Draws one goods line per row map: image, name, price, quantity and a status badge derived from
 * the payment, shipping, receipt and comment values. OrderDetailsDirectAdapter builds these maps
 * from GoodsBean objects and nests this adapter inside each order card. A tap on a line sends the
 * row's id, goods and price fields as strings to the Click given at construction.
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
 * Reads only string keys from each row map, so callers must use the same keys as
 * OrderDetailsDirectAdapter.
 */
public class OrderItemAdapter extends RecyclerView.Adapter<OrderItemAdapter.Myholder> {


    private FragmentActivity mContext;
    private List<Map<String,Object>> mDatas;
    private Click mClick;

    public OrderItemAdapter(FragmentActivity context, List<Map<String, Object>> datas, Click click) {
        this.mContext = context;
        this.mDatas = datas;
        this.mClick = click;
    }

    @Override
    public OrderItemAdapter.Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 绑定布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_list, parent, false);
        // 创建ViewHolder
        Myholder myholder  = new Myholder(view);
        return myholder;
    }

    /**
     * Each visual part is set only when its source value is present, so absent values leave the
     * view unchanged.
     */
    @Override
    public void onBindViewHolder(final OrderItemAdapter.Myholder holder, final int position) {
        //赋值操作
        if (mDatas.get(position).get("shopImage")!=null && mDatas.get(position).get("shopImage").toString().length() != 0){
            // The image skips the memory cache but is cached on disk, is center-cropped and then
            // given corners of radius 4, and falls back to the app logo if loading fails.
            Glide.with(mContext)
                    .load(mDatas.get(position).get("shopImage").toString())
                    .asBitmap()
                    .skipMemoryCache(true)//不做内存缓存
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//存储所有图片在适当的转换资源
                    .transform(new CenterCrop(mContext),new GlideRoundTransform(mContext, 4))//处理成圆角
                    .error(R.mipmap.hongbailogo) //异常 显示
                    .into(holder.icon);
        }


        // The status badge is set only when all four status keys are present; otherwise it is left
        // unchanged.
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
                //订单状态  背景
                holder.orderState.setBackgroundResource(0);
                //订单状态 字体 颜色
                holder.orderState.setTextColor(mContext.getResources().getColor(R.color.color_383838));
                //订单状态显示
                holder.orderState.setText("运费: ¥ " + mDatas.get(position).get("freight").toString());

            }else {

                //订单状态  背景
                holder.orderState.setBackgroundResource(R.mipmap.dd_zhuangtaidi);
                //订单状态 字体 颜色
                holder.orderState.setTextColor(mContext.getResources().getColor(R.color.vip_top));

                if (!payStatus.equals("1") && !payStatus.equals("0")) {
                    //已付款
                    if (payStatus.equals("2") && isShip.equals("0")) {
                        // For payStatus "2" the badge follows the shipping value first: "0"
                        // waiting to ship, "1" shipping.
                        holder.orderState.setText("待发货");
                    }
                    //发货中
                    else if (payStatus.equals("2") && isShip.equals("1")) {
                        holder.orderState.setText("发货中");
                    }
                    //待收货
                    else if (payStatus.equals("2") && isShip.equals("2") &&Integer.parseInt(isReceipt) < 2) {
                        // isReceipt is parsed as an int here and throws on non-numeric text; e.g.
                        // payStatus "2", isShip "2", isReceipt "1" gives "待收货", while isReceipt
                        // "2" with isComment "0" falls through to "待评价".
                        holder.orderState.setText("待收货");
                    }
                    //待评价
                    else if (payStatus.equals("2") && isShip.equals("2") && isReceipt.equals("2") && isComment.equals("0")) {
                        holder.orderState.setText("待评价");
                    }
                    //已完成
                    else if (payStatus.equals("2") && isShip.equals("2") && isReceipt.equals("2") && isComment.equals("1")){
                        // With isReceipt "2" and an isComment other than "0" or "1", no branch
                        // matches and no badge text is set.
                        holder.orderState.setText("已完成");
                    }
                } else {
                    holder.orderState.setText("待付款");
                }
            }
        }

        //商品名称
        if (mDatas.get(position).get("goodsName")!=null && mDatas.get(position).get("goodsName").toString().length() != 0){
            holder.goodsName.setText(mDatas.get(position).get("goodsName").toString());
        }

        //商品价格
        if (mDatas.get(position).get("goodsPrice")!=null && mDatas.get(position).get("goodsPrice").toString().length() != 0){
            holder.goodsAmount.setText(mDatas.get(position).get("goodsPrice").toString());
        }

        //商品数量
        if (mDatas.get(position).get("goodsNum")!=null && mDatas.get(position).get("goodsNum").toString().length() != 0){
            // Quantity is prefixed with "x", so goodsNum 3 shows as "x3".
            holder.goodCount.setText("x" + mDatas.get(position).get("goodsNum").toString());
        }

        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every value passed goes through toString, so the row must hold non-null id,
                // goodsId, goodsNum, goodsName, goodsPrice and freight, or the tap throws;
                // position is the captured bind position.
                mClick.onClick(v,position, mDatas.get(position).get("id").toString(),mDatas.get(position).get("goodsId").toString(),mDatas.get(position).get("goodsNum").toString(),mDatas.get(position).get("goodsName").toString(),mDatas.get(position).get("goodsPrice").toString(),mDatas.get(position).get("freight").toString());
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return mDatas != null ? mDatas.size() : 0;
    }


    /**
     * Views are found in an instance initializer, which runs once super(itemView) has set
     * itemView.
     */
    static class Myholder extends RecyclerView.ViewHolder {
        public Myholder(View itemView) {
            super(itemView);
        }


        //构建
        private RelativeLayout item;
        private ImageView icon;
        private TextView goodsName;
        private TextView goodsAmount;
        private TextView goodCount;
        /**
         * Shows freight for unpaid goods and a shipping-state badge otherwise.
         */
        private TextView orderState;

        {
            //初始化
            item      =       (RelativeLayout)          itemView.findViewById(R.id.item);
            icon      =       (ImageView)          itemView.findViewById(R.id.icon);
            goodsName      =       (TextView)          itemView.findViewById(R.id.goodsName);
            goodsAmount      =       (TextView)          itemView.findViewById(R.id.goodsAmount);
            goodCount      =       (TextView)          itemView.findViewById(R.id.goodCount);
            orderState =      (TextView)          itemView.findViewById(R.id.orderState);
        }
    }


    //接口回调
    public interface Click {
        //点击商品
        public void onClick(View v, int position, String id, String goodsId, String goodsNum, String goodsName, String goodsPrice, String freight);
    }
}
