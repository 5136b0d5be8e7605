/*
 * Lists payment channels, each row built from a map holding a channel name, logo URL and balance,
 * and keeps at most one row's CheckBox ticked. onBindViewHolder fills a recycled Myholder,
 * attaches a checked-change listener that rewrites the shared selection state in map and
 * checkedPosition, then ticks the box from that state. Each selection change posts a full refresh
 * so all visible rows redraw against it. Taps on the box or on the balance row go to the Click
 * callback with the row position.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.utils.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayAdapter extends RecyclerView.Adapter<PayAdapter.Myholder> {
    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    private Click mClick;
    /**
     * Set only while the box is being set from the map; a posted refresh that runs while it is
     * true is skipped.
     */
    private boolean onBind;
    //CheckBox被选中位置
    private int checkedPosition = -1;
    /**
     * Selected positions. The listener clears it before adding, so it holds at most one entry, and
     * an empty map means nothing is selected.
     */
    private Map<Integer, Boolean> map = new HashMap<>();

    public PayAdapter(FragmentActivity mContext, List<Map<String, Object>> mData, Click click) {
        this.mContext = mContext;
        this.mDatas = mData;
        this.mClick = click;
    }

    public interface Click {
        void onClick(View v, int postion);
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.item_pay, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(Myholder holder, final int position) {
        // The listener left from this holder's previous row is removed first, so the setChecked
        // below does not report that row's old position.
        holder.check1.setOnCheckedChangeListener(null);
        // Row 0 becomes the default choice on the first bind, or once the selection has emptied.
        // The box is ticked while no listener is attached, so no callback fires, and the map check
        // below then sets the box for the row actually being bound.
        if (checkedPosition == -1) {
            checkedPosition = 0;
            map.put(0, true);
            holder.check1.setChecked(true);
        }
        holder.check1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unticking drops this row. If that empties the selection and this is row 0, the
                // box is ticked again, which re-enters the listener with isChecked true and
                // restores row 0 as the choice.
                if (!isChecked) {
                    map.remove(position);
                    if (map.size() == 0) {
                        checkedPosition = -1;
                        if (position == 0) {
                            holder.check1.setChecked(true);
                        }
                    }
                } else {
                    // With row 0 selected, ticking row 2 turns the map from {0} into {2} and
                    // checkedPosition into 2; the refresh then redraws row 0 unticked.
                    map.clear();
                    map.put(position, true);
                    checkedPosition = position;
                }
                // The refresh is queued rather than run here because this callback can fire while
                // the RecyclerView is still binding rows.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!onBind) {
                            notifyDataSetChanged();
                        }

                    }
                });
            }
        });
        // The box is set below with the listener already attached, so a change of state here still
        // triggers it.
        onBind = true;
        if (map != null && map.containsKey(position)) {
            holder.check1.setChecked(true);
            holder.check1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClick.onClick(v, position);
                }
            });
        } else {
            holder.check1.setChecked(false);
            holder.check1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClick.onClick(v, position);
                }
            });
        }
        onBind = false;
        if (mDatas.get(position).get("channelName") != null && mDatas.get(position).get("channelName").toString().length() != 0) {
            holder.payName.setText(mDatas.get(position).get("channelName").toString());
        }
        if (mDatas.get(position).get("channelLogo") != null && mDatas.get(position).get("channelLogo").toString().length() != 0) {
            Glide.with(mContext)
                    .load(mDatas.get(position).get("channelLogo").toString())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.circleImageView);
        }
        // The balance is shown with a currency sign, except for the two channel names compared
        // here. For those, the balance view is made INVISIBLE so the row keeps its space.
        if (mDatas.get(position).get("balance") != null && mDatas.get(position).get("balance").toString().length() != 0) {
            if (mDatas.get(position).get("channelName").toString().equals("支付宝")) {
                holder.yueMoney.setVisibility(View.INVISIBLE);
            } else if (mDatas.get(position).get("channelName").toString().equals("微信")) {
                holder.yueMoney.setVisibility(View.INVISIBLE);
            } else {
                holder.yueMoney.setVisibility(View.VISIBLE);
                holder.yueMoney.setText("￥" + mDatas.get(position).get("balance").toString());
            }
        }
        holder.yueLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClick.onClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Views of one item_pay row, looked up once when the holder is created and reused on every
     * bind.
     */
    static class Myholder extends RecyclerView.ViewHolder {
        private CircleImageView circleImageView;
        private LinearLayout yueLin;
        private TextView yueMoney, payName;
        private CheckBox check1;

        public Myholder(View itemView) {
            super(itemView);
            circleImageView = (CircleImageView) itemView.findViewById(R.id.circleImageView);
            yueLin = (LinearLayout) itemView.findViewById(R.id.yueLin);
            yueMoney = (TextView) itemView.findViewById(R.id.yueMoney);
            payName = (TextView) itemView.findViewById(R.id.payName);
            check1 = (CheckBox) itemView.findViewById(R.id.check1);
        }
    }
}
