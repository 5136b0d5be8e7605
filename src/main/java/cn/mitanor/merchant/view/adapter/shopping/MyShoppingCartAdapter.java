/*
 * Shows shopping cart rows inflated from item_myshoppingcart and only wires taps. The row
 * container and its CheckBox each report to a Click callback with the row's position.
 * onBindViewHolder fills no view from mDatas, so every row shows the layout's own content.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;

import java.util.List;
import java.util.Map;

/**
 * 我的购物车
 */
public class MyShoppingCartAdapter extends RecyclerView.Adapter<MyShoppingCartAdapter.Myholder>{
    private FragmentActivity mContext;
    private List<Map<String,Object>> mDatas;
    private Click mClick;


    /**
     * onClick is for a tap on the row. onClickCheck is for a tap on the CheckBox and also passes
     * that CheckBox, so the host can read or change its checked state directly.
     */
    public interface Click {
        void onClick(View view, int position);

        void onClickCheck(View view, int position, CheckBox check);
    }
    public MyShoppingCartAdapter(FragmentActivity context, List<Map<String,Object>> datas, Click click){
        this.mContext=context;
        this.mDatas=datas;
        this.mClick=click;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_myshoppingcart, parent, false);
        Myholder myholder=new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {
        holder.item_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClick.onClick(v,position);
            }
        });
        holder.setDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // holder must be final so the anonymous listener can capture it. The callback gets
                // this holder's own CheckBox.
                mClick.onClickCheck(v,position,holder.setDefault);
            }
        });
    }

    @Override
    public int getItemCount() {
        return 4;
    }




    /**
     * Looks up the cart row's checkbox, icon, texts and container once per holder. Only setDefault
     * and item_cart are used in binding.
     */
    static class Myholder extends RecyclerView.ViewHolder{
        CheckBox setDefault;
        ImageView icon;
        TextView orderCoupons;
        TextView goodsAmount;
        LinearLayout item_cart;
        TextView activity_text;
        TextView activity_jian;
        TextView activity_add;

        public Myholder(View itemView) {
            super(itemView);
            setDefault=(CheckBox)itemView.findViewById(R.id.setDefault);
            icon=(ImageView)itemView.findViewById(R.id.icon);
            orderCoupons=(TextView)itemView.findViewById(R.id.orderCoupons);
            goodsAmount=(TextView)itemView.findViewById(R.id.goodsAmount);
            item_cart=(LinearLayout) itemView.findViewById(R.id.item_cart);
            activity_text=(TextView)itemView.findViewById(R.id.activity_text);
            activity_jian=(TextView)itemView.findViewById(R.id.activity_jian);
            activity_add=(TextView)itemView.findViewById(R.id.activity_add);
        }
    }
}
