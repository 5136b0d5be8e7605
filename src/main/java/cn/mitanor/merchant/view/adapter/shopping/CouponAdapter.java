/*
 * Shows a coupon list in which at most one coupon is selected, styling the selected row with white
 * text and an image background and the others in grey and darker colours. Selection lives in the
 * adapter, not in the rows: map holds the chosen position, checkedPosition mirrors it or is -1,
 * and getCheckedPosition gives it to the host. Checking a row's check1 box updates both and
 * rebinds every row, which restyles each one from map. Taps on check1 go to Click.onClick and taps
 * on the usage-rule area go to Click.onClick1, both with the row position.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.Myholder> {

    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    private CouponAdapter.Click mClick;
    /**
     * True only while onBindViewHolder sets the check boxes, so change callbacks fired by that
     * binding skip notifyDataSetChanged.
     */
    private boolean onBind;
    /**
     * -1 means no coupon is selected.
     */
    private int checkedPosition = -1;
    /**
     * The listener clears this before adding a key, so it never holds more than one position.
     */
    private Map<Integer, Boolean> map = new HashMap<>();

    public CouponAdapter(FragmentActivity mContext, List<Map<String, Object>> mDatas, Click mClick) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mClick = mClick;
    }

    /**
     * Returns the selected row's position, or -1 when none is selected.
     */
    public int getCheckedPosition() {
        return checkedPosition;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_coupon, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {

        // The listener is replaced before setChecked below, so a change fired while binding a
        // recycled holder is recorded for this position rather than for the row the holder showed
        // before.
        holder.check1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Example: with row 0 selected, checking row 2 leaves map as {2=true} and
                // checkedPosition 2; unchecking row 2 then empties map and sets -1.
                if (isChecked) {
                    map.clear();
                    map.put(position, true);
                    checkedPosition = position;
                } else {
                    map.remove(position);
                    if (map.size() == 0) {
                        checkedPosition = -1;
                    }
                }
                // RecyclerView rejects change notices while it is laying out rows, so a full
                // rebind is requested only for changes made by the user's tap.
                if (!onBind) {
                    notifyDataSetChanged();
                }
            }
        });

        onBind = true;
        // 判断是否被选中，利用map来判断
        if (map != null && map.containsKey(position)) {
            // Both boxes are given the same state; only check1 has a change listener.
            holder.check.setChecked(true);
            holder.check1.setChecked(true);
            holder.image.setImageResource(R.mipmap.sj_shiyongguize_1);
            holder.setBackground.setBackgroundResource(R.mipmap.sj_quan);
            holder.couponMoney.setTextColor(mContext.getResources().getColor(R.color.color_fff));
            holder.deadline.setTextColor(mContext.getResources().getColor(R.color.color_fff));
            holder.couponLow.setTextColor(mContext.getResources().getColor(R.color.color_fff));
            holder.useDetails.setTextColor(mContext.getResources().getColor(R.color.color_fff));
            holder.usageRuleText.setTextColor(mContext.getResources().getColor(R.color.color_fff));
            holder.$.setTextColor(mContext.getResources().getColor(R.color.color_fff));
            holder.leave_num.setTextColor(mContext.getResources().getColor(R.color.color_fff));
            holder.a.setTextColor(mContext.getResources().getColor(R.color.color_fff));
            holder.b.setTextColor(mContext.getResources().getColor(R.color.color_fff));
            holder.d.setTextColor(mContext.getResources().getColor(R.color.color_fff));

            holder.check1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mClick.onClick(view, position);
                }
            });
        } else {
            // Unselected style: a plain #F5F5F5 background, leave_num in color_f00, couponMoney
            // and the $ view in vip_top, and the remaining texts in color_383838.
            holder.check.setChecked(false);
            holder.check1.setChecked(false);
            holder.leave_num.setTextColor(mContext.getResources().getColor(R.color.color_f00));
            holder.image.setImageResource(R.mipmap.sj_shiyongguize_2);
            holder.setBackground.setBackgroundColor(Color.parseColor("#F5F5F5"));
            holder.$.setTextColor(mContext.getResources().getColor(R.color.vip_top));
            holder.couponMoney.setTextColor(mContext.getResources().getColor(R.color.vip_top));
            holder.deadline.setTextColor(mContext.getResources().getColor(R.color.color_383838));
            holder.couponLow.setTextColor(mContext.getResources().getColor(R.color.color_383838));
            holder.useDetails.setTextColor(mContext.getResources().getColor(R.color.color_383838));
            holder.usageRuleText.setTextColor(mContext.getResources().getColor(R.color.color_383838));
            holder.a.setTextColor(mContext.getResources().getColor(R.color.color_383838));
            holder.b.setTextColor(mContext.getResources().getColor(R.color.color_383838));
            holder.d.setTextColor(mContext.getResources().getColor(R.color.color_383838));
            // This is the same callback as in the selected branch, so a tap on check1 reaches the
            // host whether or not the row is selected.
            holder.check1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mClick.onClick(view, position);
                }
            });
        }
        // Reset here so later check changes, which come from user taps, trigger the full rebind.
        onBind = false;

        // A missing or empty field leaves the recycled holder's previous text, except useDetails
        // (the host may pass ""), which is cleared.
        if (mDatas.get(position).get("couponMoney") == null || mDatas.get(position).get("couponMoney").toString().length() == 0) {
        } else {
            holder.couponMoney.setText(mDatas.get(position).get("couponMoney").toString());
        }
        if (mDatas.get(position).get("couponLow") == null || mDatas.get(position).get("couponLow").toString().length() == 0) {
        } else {
            holder.couponLow.setText(mDatas.get(position).get("couponLow").toString());
            // The minimum text length lets couponLow shrink its text uniformly to fit the view.
            holder.couponLow.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        }
        if (mDatas.get(position).get("soldnum") == null || mDatas.get(position).get("soldnum").toString().length() == 0) {
        } else {
            // The "soldnum" value is shown in the deadline view.
            holder.deadline.setText(mDatas.get(position).get("soldnum").toString());
        }
        if (mDatas.get(position).get("leave_num") == null || mDatas.get(position).get("leave_num").toString().length() == 0) {
        } else {
            holder.leave_num.setText(mDatas.get(position).get("leave_num").toString());
        }
        if (mDatas.get(position).get("useDetails") == null || mDatas.get(position).get("useDetails").toString().length() == 0) {
            holder.useDetails.setText("");
        } else {
            holder.useDetails.setText(mDatas.get(position).get("useDetails").toString());
        }
        // Usage-rule taps use the second callback, onClick1, so the host can tell them apart from
        // check1 taps.
        holder.usageRuleRe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClick.onClick1(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return mDatas != null ? mDatas.size() : 0;
    }

    static class Myholder extends RecyclerView.ViewHolder {

        private TextView couponMoney;
        private TextView deadline, leave_num;
        private TextView useDetails;
        private CheckBox check1;
        private CheckBox check;
        private RelativeLayout usageRuleRe;
        private TextView usageRuleText;
        private TextView $;
        TextView couponLow;
        private ImageView image;
        private TextView a, b, d;
        private RelativeLayout setBackground;

        public Myholder(View itemView) {
            super(itemView);

            check1 = itemView.findViewById(R.id.check1);
            check = itemView.findViewById(R.id.check);
            couponMoney = itemView.findViewById(R.id.couponMoney);
            couponLow = itemView.findViewById(R.id.couponLow);
            deadline = itemView.findViewById(R.id.deadline);
            leave_num = itemView.findViewById(R.id.leave_num);
            usageRuleRe = itemView.findViewById(R.id.usageRuleRe);
            useDetails = itemView.findViewById(R.id.useDetails);
            setBackground = itemView.findViewById(R.id.setBackground);
            usageRuleText = itemView.findViewById(R.id.usageRuleText);
            $ = itemView.findViewById(R.id.$);
            image = itemView.findViewById(R.id.image);
            a = itemView.findViewById(R.id.a);
            b = itemView.findViewById(R.id.b);
            d = itemView.findViewById(R.id.d);
        }
    }

    public interface Click {
        void onClick(View view, int position);
        void onClick1(View view, int position);
    }
}
