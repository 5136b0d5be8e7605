/*
 * Binds a list of address maps to rows on a shopping-cart screen, one row per map.
 * onCreateViewHolder inflates item_shoppingcart_address and Myholder finds its views once.
 * onBindViewHolder reads string keys from the map at the bound position, shows the address block
 * only when isDefault is "1", and shows or hides a second layout by type. Taps on the address
 * block go to the Click callback given to the constructor, along with the row position.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;

import java.util.List;
import java.util.Map;

public class ShoppingCartAddressAdapter extends RecyclerView.Adapter<ShoppingCartAddressAdapter.Myholder>{

    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    /**
     * Receives the tapped view and the adapter position that was captured when the row was bound.
     */
    public interface Click{
        void onClick(View view,int pot);
    }
    private Click mClick;

    public ShoppingCartAddressAdapter(FragmentActivity Context, List<Map<String, Object>> mDatas,Click mClick) {
        this.mContext = Context;
        this.mDatas = mDatas;
        this.mClick = mClick;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(mContext).inflate(R.layout.item_shoppingcart_address, parent, false);
        Myholder myholder=new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(Myholder holder, final int position) {

        // Only rows whose isDefault is "1" show item_cart with name, phone and address. Any other
        // non-empty value hides it with GONE, so it takes no space. If isDefault is missing or
        // empty, neither branch runs and the holder keeps the visibility it already had.
        if(mDatas.get(position).get("isDefault")!=null&&mDatas.get(position).get("isDefault").toString().length()!=0){
            if(mDatas.get(position).get("isDefault").toString().equals("1")){
                holder.item_cart.setVisibility(View.VISIBLE);
                if(mDatas.get(position).get("name")!=null&&mDatas.get(position).get("name").toString().length()!=0){
                    holder.addressName.setText(mDatas.get(position).get("name").toString());
                }
                if(mDatas.get(position).get("phone")!=null&&mDatas.get(position).get("phone").toString().length()!=0){
                    holder.addressPhone.setText(mDatas.get(position).get("phone").toString());
                }
                // The address text joins province, city, area and adress with no separator, e.g.
                // "Guangdong"+"Shenzhen"+"Nanshan"+"Road 1" gives "GuangdongShenzhenNanshanRoad
                // 1".
                if(mDatas.get(position).get("adress")!=null&&mDatas.get(position).get("adress").toString().length()!=0){
                    holder.addressContext.setText(mDatas.get(position).get("province").toString()+mDatas.get(position).get("city").toString()+mDatas.get(position).get("area").toString()+mDatas.get(position).get("adress").toString());
                }
            }else{
                holder.item_cart.setVisibility(View.GONE);
            }
        }

        // A type of "1" hides re; any other value, including a missing or empty one, shows it.
        if(mDatas.get(position).get("type")!=null&&mDatas.get(position).get("type").toString().length()!=0){
            if(mDatas.get(position).get("type").toString().equals("1")){
                holder.re.setVisibility(View.GONE);
            }else{
                holder.re.setVisibility(View.VISIBLE);
            }
        }else{
            holder.re.setVisibility(View.VISIBLE);
        }

        // position is this bind's final parameter, so the listener reports the index the row had
        // when it was bound. Each bind installs a new listener in place of the old one.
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
        RelativeLayout re;
        RelativeLayout item_cart;
        TextView addressName;
        TextView addressContext;
        TextView addressPhone;

        public Myholder(View itemView) {
            super(itemView);
            re =  itemView.findViewById(R.id.re);
            item_cart =  itemView.findViewById(R.id.item_cart);
            addressName =  itemView.findViewById(R.id.addressName);
            addressContext =  itemView.findViewById(R.id.addressContext);
            addressPhone =  itemView.findViewById(R.id.addressPhone);
        }
    }
}
