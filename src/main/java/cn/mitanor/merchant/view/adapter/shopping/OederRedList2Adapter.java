/*
 * Lists red packets in a RecyclerView and marks each as usable or not. onBindViewHolder fills the
 * amount, name, time and spending threshold from the row's map, then derives a 0/1 flag from the
 * mon value, the threshold and either a type match or a shop match. Usable rows get their layout
 * colors back, the 可使用 label and a tap forwarded to onClick1; the others are grayed, labelled 不可用
 * and made unclickable. Myholder saves the layout colors at inflation so recycled rows can be
 * restored.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.content.res.ColorStateList;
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

public class OederRedList2Adapter extends RecyclerView.Adapter<OederRedList2Adapter.Myholder> {


    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;//存储数据
    private Click mClick;//点击监听接口事件

    public OederRedList2Adapter(FragmentActivity mContext, List<Map<String, Object>> listdata, Click mClick) {
        this.mContext = mContext;
        this.mDatas = listdata;
        this.mClick = mClick;
    }

    @Override
    public OederRedList2Adapter.Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_oeder_red2, parent, false);
        OederRedList2Adapter.Myholder model = new OederRedList2Adapter.Myholder(view);

        return model;
    }

    @Override
    public void onBindViewHolder(final OederRedList2Adapter.Myholder holder, final int position) {
        // The texts below are set only when present and non-empty; conditionRed is wrapped as
        // 满…元可用, so "50" shows 满50元可用.
        if (mDatas.get(position).get("money") != null && mDatas.get(position).get("money").toString().length() != 0)
            holder.money.setText(mDatas.get(position).get("money").toString());

        if (mDatas.get(position).get("exclusiveRed") != null && mDatas.get(position).get("exclusiveRed").toString().length() != 0)
            holder.exclusiveRed.setText(mDatas.get(position).get("exclusiveRed").toString());

        if (mDatas.get(position).get("orderTiem") != null && mDatas.get(position).get("orderTiem").toString().length() != 0)
            holder.orderTiem.setText(mDatas.get(position).get("orderTiem").toString());

        //满减金额
        if (mDatas.get(position).get("conditionRed") != null && mDatas.get(position).get("conditionRed").toString().length() != 0)
            holder.conditionRed.setText("满" + mDatas.get(position).get("conditionRed").toString() + "元可用");

        //商品的类型id
        if (mDatas.get(position).get("typeId") != null && mDatas.get(position).get("typeId").toString().length() != 0) {}

        //选中的店铺id
        if (mDatas.get(position).get("shopId") != null && mDatas.get(position).get("shopId").toString().length() != 0) {}

        // s is the usability flag: it starts at 0 and stays 0 unless mon is present and passes the
        // checks below.
        int s=0;
      if (mDatas.get(position).get("mon") != null && mDatas.get(position).get("mon").toString().length() != 0){//从记录拿
          // When mon is present, conditionRed must also be present and both must parse as numbers,
          // or toString or parseDouble throws and the bind fails.
          double mon = Double.parseDouble(mDatas.get(position).get("mon").toString());//是用来抵扣的，全部抵扣红包抵扣不了
          double conditionRed = Double.parseDouble(mDatas.get(position).get("conditionRed").toString());//红包的条件限制
          // Meeting the threshold sets s to 1; mon 60 against conditionRed 50 passes, while 49.9
          // against 50 leaves 0. A type or shop restriction can then turn it back to 0.
          if ( mon >= conditionRed){//满足条件  1/0
              s=1;
              // A non-empty typeId restricts by type and must equal typeID, a different key; only
              // when typeId is empty does a non-empty shopId need to match shopid. With both empty
              // the threshold alone decides. These keys must exist once the threshold is met,
              // since toString is called on them.
              if(mDatas.get(position).get("typeId").toString().length() > 0 ){//满足的商品的类型/种类
                  if(mDatas.get(position).get("typeId").toString().equals(mDatas.get(position).get("typeID").toString())){
                      s=1;
                  }else {
                      s=0;
                  }
              }else if(mDatas.get(position).get("shopId").toString().length() > 0){//商户id;
                  if(mDatas.get(position).get("shopId").toString().equals(mDatas.get(position).get("shopid").toString())){
                      s=1;

                  }else{
                      s=0;
                  }
              }
          }
      }


        // Usable rows restore the colors saved in Myholder, because a recycled holder may still
        // carry the gray from an earlier unusable row.
        if (String.valueOf(s).equals("1")) {
            holder.immediate.setBackgroundResource(R.drawable.cash_back1);
            holder.immediate.setText("可使用");
            holder.immediate.setTextColor(mContext.getResources().getColor(R.color.color_fff));
            holder.￥.setTextColor(holder.yuanColors);
            holder.money.setTextColor(holder.moneyColors);
            holder.exclusiveRed.setTextColor(holder.exclusiveRedColors);
            holder.conditionRed.setTextColor(holder.conditionRedColors);
            holder.orderTiem.setTextColor(holder.orderTiemColors);
            // Only usable rows forward taps, through onClick1 with the bound position.
            holder.re.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mClick.onClick1(view, position);
                }
            });
        } else {
            holder.immediate.setBackgroundResource(R.drawable.gray_back1);
            holder.immediate.setText("不可用");
            // Clearing the listener stops a recycled holder that was once usable from still
            // forwarding taps.
            holder.re.setOnClickListener(null);
            holder.￥.setTextColor(mContext.getResources().getColor(R.color.color_383838));
            holder.orderTiem.setTextColor(mContext.getResources().getColor(R.color.color_383838));
            holder.immediate.setTextColor(mContext.getResources().getColor(R.color.color_383838));
            holder.exclusiveRed.setTextColor(mContext.getResources().getColor(R.color.color_383838));
            holder.conditionRed.setTextColor(mContext.getResources().getColor(R.color.color_383838));
            holder.money.setTextColor(mContext.getResources().getColor(R.color.color_383838));
            holder.immediate.setTextColor(mContext.getResources().getColor(R.color.color_383838));
        }


    }

    @Override
    public int getItemCount() {
        // A null list means no rows, so bind never touches mDatas.
        if (mDatas == null) {
            return 0;
        } else {
            return mDatas.size();
        }
    }

    //接口
    public interface Click {
        /**
         * Called with the row view re and its bound position, for usable rows only.
         */
        void onClick1(View v, int position);

    }


    /**
     * Captures each text view's ColorStateList from the freshly inflated layout, before any bind
     * recolors it, so usable rows can return to those exact colors.
     */
    static class Myholder extends RecyclerView.ViewHolder {
        private TextView ￥, money, exclusiveRed, conditionRed, orderTiem;
        private TextView immediate;
        private RelativeLayout re;
        private ColorStateList yuanColors, moneyColors, exclusiveRedColors, conditionRedColors, orderTiemColors;

        public Myholder(View itemView) {
            super(itemView);
            ￥ = (TextView) itemView.findViewById(R.id.￥);
            re = (RelativeLayout) itemView.findViewById(R.id.re);
            money = (TextView) itemView.findViewById(R.id.money);
            exclusiveRed = (TextView) itemView.findViewById(R.id.exclusiveRed);
            conditionRed = (TextView) itemView.findViewById(R.id.conditionRed);
            orderTiem = (TextView) itemView.findViewById(R.id.orderTiem);
            immediate = (TextView) itemView.findViewById(R.id.immediate);
            yuanColors = ￥.getTextColors();
            moneyColors = money.getTextColors();
            exclusiveRedColors = exclusiveRed.getTextColors();
            conditionRedColors = conditionRed.getTextColors();
            orderTiemColors = orderTiem.getTextColors();

        }
    }
}
