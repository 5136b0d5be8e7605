/*
 * Draws one row per ShoppingCartBean in the list the host passes to setShoppingCartBeanList, with
 * name, price, quantity, selection box and image. Rows are recycled through a ViewHolder kept in
 * the view's tag, so every field and listener is set again on each bind. Checkbox taps go to
 * CheckInterface, and plus, minus and row taps go to ModifyCountInterface; both must be set before
 * a row is tapped. Items whose status is not "1" get a different background and disabled quantity
 * buttons.
 */
package cn.mitanor.merchant.view.activity.shopping.shopping.groupBuying.shopp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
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

/**
 * 购物车适配器
 */

public class ShoppingCartAdapter extends BaseAdapter {
    /**
     * Holds the caller's list itself, so the caller changes it in place and then calls
     * notifyDataSetChanged().
     */
    private List<ShoppingCartBean> shoppingCartBeanList;
    private boolean isShow = true;

    private Context context;
    private CheckInterface checkInterface;//勾选框接口
    private ModifyCountInterface modifyCountInterface;//增减接口



    public ShoppingCartAdapter(Context context) {
        this.context = context;

    }

    public void setShoppingCartBeanList(List<ShoppingCartBean> shoppingCartBeanList) {
        this.shoppingCartBeanList = shoppingCartBeanList;
        notifyDataSetChanged();
    }

    /**
     * 复选框接口
     */
    public interface CheckInterface {
        /**
         * 判断是否选中
         *
         * @param position 位置
         * @param isChecked 是否选中
         */
        public void checkGroup(int position, boolean isChecked);
    }

    /**
     * 商品数量的加减接口
     */
    public interface ModifyCountInterface {


        public void doIncrease(int position, View showCountView, boolean isChecked);

        public void doDecrease(int position, View showCountView, boolean isChecked);

        void onClick(View v, int position);


    }

    public void setCheckInterface(CheckInterface checkInterface) {

        this.checkInterface = checkInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }


    @Override
    public int getCount() {
        // Before a list is set the adapter reports zero rows instead of failing.
        return shoppingCartBeanList == null ? 0 : shoppingCartBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return shoppingCartBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are not stable across reloads.
        return position;
    }

    public void isShow(boolean flag) {
        isShow = flag;
        notifyDataSetChanged();
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated only when there is none to reuse; otherwise the cached holder is
        // taken from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_myshoppingcart, parent, false);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        final ShoppingCartBean shoppingCartBean = shoppingCartBeanList.get(position);
        holder.orderCoupons.setText(shoppingCartBean.getShoppingName());
        holder.goodsAmount.setText("" + shoppingCartBean.getPrice());

        holder.setDefault.setChecked(shoppingCartBean.isChoosed());

        holder.activity_text.setText("" + shoppingCartBean.getCount());

        // Both branches set the background and button state explicitly because a recycled row
        // keeps whatever the previous item left. Example: status "2" gets od1 and disabled
        // buttons, and "1" gets ob and enabled ones.
        if (!String.valueOf(shoppingCartBean.getStatus()).equals("1")) {
            holder.item_cart.setBackgroundResource(R.mipmap.od1);
            //禁用数量加减按钮
            holder.r0.setEnabled(false);
            holder.r2.setEnabled(false);

        } else {
            holder.item_cart.setBackgroundResource(R.mipmap.ob);
            //启用数量加减按钮
            holder.r0.setEnabled(true);
            holder.r2.setEnabled(true);

        }
        // Images skip Glide's memory cache but use its disk cache, are center-cropped and then
        // given rounded corners, and fall back to hongbailogo when loading fails.
        Glide.with(context).load(shoppingCartBean.getImageUrl())
                .asBitmap()
                .skipMemoryCache(true)//不做内存缓存
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new BitmapTransformation[]{new CenterCrop(context), new GlideRoundTransform(context, 4)})
                .error(R.mipmap.hongbailogo)
                .into(holder.icon);

        // Listeners are made again on each bind so they capture this bind's position and bean, not
        // those of the item the recycled view last showed.
        holder.item_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                modifyCountInterface.onClick(view, position);
            }
        });

        holder.setDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The CheckBox has already toggled itself, so its new state is stored in the bean
                // before the host is told.
                shoppingCartBean.setChoosed(((CheckBox) view).isChecked());

                checkInterface.checkGroup(position, ((CheckBox) view).isChecked());
            }
        });
        // The count TextView is passed to the host, which writes the new quantity into it
        // directly; r2 raises and r0 lowers the quantity.
        final ViewHolder finalHolder = holder;
        holder.r2.setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {

                              modifyCountInterface.doIncrease(position, finalHolder.activity_text, finalHolder.setDefault.isChecked());


                          }
                      }
        );

        holder.r0.setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {

                              modifyCountInterface.doDecrease(position, finalHolder.activity_text, finalHolder.setDefault.isChecked());


                          }
                      }
        );

        return convertView;
    }


    /**
     * Caches each child view lookup once per inflated row.
     */
    class ViewHolder {
        RelativeLayout r0;
        RelativeLayout r2;
        CheckBox setDefault;
        ImageView icon;
        TextView orderCoupons;
        TextView goodsAmount;
        LinearLayout item_cart;
        TextView activity_text, activity_jian, activity_add;

        public ViewHolder(View itemView) {
            r0 = (RelativeLayout) itemView.findViewById(R.id.r0);
            r2 = (RelativeLayout) itemView.findViewById(R.id.r2);
            setDefault = (CheckBox) itemView.findViewById(R.id.setDefault);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            orderCoupons = (TextView) itemView.findViewById(R.id.orderCoupons);
            goodsAmount = (TextView) itemView.findViewById(R.id.goodsAmount);
            item_cart = (LinearLayout) itemView.findViewById(R.id.item_cart);
            activity_text = (TextView) itemView.findViewById(R.id.activity_text);
            activity_jian = (TextView) itemView.findViewById(R.id.activity_jian);
            activity_add = (TextView) itemView.findViewById(R.id.activity_add);

        }
    }


}
