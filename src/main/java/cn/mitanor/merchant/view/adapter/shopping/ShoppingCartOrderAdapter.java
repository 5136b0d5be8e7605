/*
 * Binds a list of goods maps to order rows on the order confirmation activity. onCreateViewHolder
 * inflates item_shopping_cart_order and Myholder finds the row views once. onBindViewHolder copies
 * name, freight, quantity, price and subtotal from the map at the bound position into those views,
 * and loads headImage with Glide. Each field is written only when its key holds a non-empty
 * string. Taps on item_cart go to the Click callback with the position.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.view.activity.shopping.shopping.groupBuying.ShoppingCartOrderConfirmActivity;
import cn.mitanor.utils.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;
import java.util.Map;

public class ShoppingCartOrderAdapter extends RecyclerView.Adapter<ShoppingCartOrderAdapter.Myholder>{

    /**
     * Serves as both the inflater context and the Glide context, so image loads are tied to this
     * activity.
     */
    private ShoppingCartOrderConfirmActivity mContext;
    private List<Map<String, Object>> mDatas;
    private double totalPrice = 0.0;
    private double totalPriceFreight;
    private double TPF = 0.0;
    public interface Click{
        void onClick(View view,int pot);
    }
    private Click mClick;

    public ShoppingCartOrderAdapter(ShoppingCartOrderConfirmActivity Context, List<Map<String, Object>> mDatas, Click mClick) {
        this.mContext = Context;
        this.mDatas = mDatas;
        this.mClick = mClick;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(mContext).inflate(R.layout.item_shopping_cart_order, parent, false);
        Myholder myholder=new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(Myholder holder, final int position) {

        // Each block below leaves its view untouched when the key is missing or its string is
        // empty, so the view keeps whatever text it already holds.
        if(mDatas.get(position).get("name")!=null&&mDatas.get(position).get("name").toString().length()!=0){
            holder.goodsName.setText(mDatas.get(position).get("name").toString());
        }

        if(mDatas.get(position).get("freight")!=null&&mDatas.get(position).get("freight").toString().length()!=0){
            holder.freight.setText(mDatas.get(position).get("freight").toString());
        }

        if(mDatas.get(position).get("headImage")!=null&&mDatas.get(position).get("headImage").toString().length()!=0){
            // Glide decodes the image as a bitmap and skips the memory cache while caching on
            // disk. It centre-crops the image, then applies GlideRoundTransform with 4. It shows
            // hongbailogo if the load fails.
            Glide.with(mContext).load(mDatas.get(position).get("headImage").toString()).asBitmap().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new BitmapTransformation[]{new CenterCrop( mContext), new GlideRoundTransform( mContext, 4)}).error(R.mipmap.hongbailogo).into(holder.icon);
        }

        // One goodsNum value feeds two labels: a count such as "x 3" and a summary such as "共 3
        // 件".
        if(mDatas.get(position).get("goodsNum")!=null&&mDatas.get(position).get("goodsNum").toString().length()!=0){
            holder.goodCount.setText("x "+mDatas.get(position).get("goodsNum").toString());
            holder.common.setText("共 "+mDatas.get(position).get("goodsNum").toString()+" 件");
        }

        if(mDatas.get(position).get("presentPrice")!=null&&mDatas.get(position).get("presentPrice").toString().length()!=0){
            holder.goodsAmount.setText(mDatas.get(position).get("presentPrice").toString());
        }

        // The subtotal is shown as stored, with a "¥ " prefix, e.g. 12.5 becomes "¥ 12.5". No sum
        // is computed here.
        if(mDatas.get(position).get("totalPriceFreight")!=null&&mDatas.get(position).get("totalPriceFreight").toString().length()!=0){
            holder.subtotal.setText("¥ " + mDatas.get(position).get("totalPriceFreight").toString());
        }

        // The final position from this bind is what the Click callback receives.
        holder.item_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClick.onClick(view,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as having no rows.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Keeps the row's views, found once at inflate time, so later binds reuse them.
     */
    static class Myholder extends RecyclerView.ViewHolder{

        LinearLayout orderRedLin;
        ImageView icon;
        LinearLayout item_cart;
        TextView goodsName;
        TextView goodsAmount;
        TextView goodCount;
        TextView freight;
        TextView common;
        TextView subtotal;
        TextView orderRed;

        public Myholder(View itemView) {
            super(itemView);
            orderRed=itemView.findViewById(R.id.orderRed);
            orderRedLin=itemView.findViewById(R.id.orderRedLin);
            icon=itemView.findViewById(R.id.icon);
            item_cart=itemView.findViewById(R.id.item_cart);
            goodsName=itemView.findViewById(R.id.goodsName);
            goodsAmount=itemView.findViewById(R.id.goodsAmount);
            goodCount=itemView.findViewById(R.id.goodCount);
            freight=itemView.findViewById(R.id.freight);
            common=itemView.findViewById(R.id.common);
            subtotal=itemView.findViewById(R.id.subtotal);
        }
    }
}
