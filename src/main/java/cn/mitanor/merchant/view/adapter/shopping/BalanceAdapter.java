/*
 * Renders a list of balance records, each a map of strings to objects, as rows of four texts: a
 * name, a kind label, a signed amount and a time. Each bind first blanks all four texts and then
 * fills them from the row's "payType". A "2" row shows a spend with a minus sign, and a "1" row
 * shows a reward with a plus sign. The list is held by reference, so rows follow whatever the
 * caller's list holds when RecyclerView next binds or calls getItemCount.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mitanor.merchant.R;

import java.util.List;
import java.util.Map;

public class BalanceAdapter extends RecyclerView.Adapter<BalanceAdapter.Myholder> {

    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    private BalanceAdapter.Click mClick;

    public BalanceAdapter(FragmentActivity mContext, List<Map<String, Object>> mDatas, Click mClick) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mClick = mClick;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_balance, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @SuppressWarnings("all")
    @Override
    public void onBindViewHolder(Myholder holder, final int position) {
        // Holders are recycled, so all four texts are blanked first; any field a branch below
        // skips then shows empty rather than an earlier row's value.
        holder.balanceType.setText("");
        holder.expenditureType.setText("");
        holder.balanceMoney.setText("");
        holder.balanceTiem.setText("");
        // A row with a missing or empty "payType" is not bound at all, so its texts stay empty.
        if (mDatas.get(position).get("payType") == null || mDatas.get(position).get("payType").toString().length() == 0) {
        } else {
            // Example: payType "2", an agentShopName containing "提现" and currentMoney 12.5 give
            // the label "提现" and the amount "-12.5"; any other name gives "消费".
            if (mDatas.get(position).get("payType").toString().equals("2")) {
                holder.balanceType.setText(mDatas.get(position).get("agentShopName").toString());
                if (mDatas.get(position).get("agentShopName").toString().contains("提现")) {
                    holder.expenditureType.setText("提现");
                } else {
                    holder.expenditureType.setText("消费");
                }
                if (mDatas.get(position).get("currentMoney") == null) {
                } else {
                    holder.balanceMoney.setText("-" + mDatas.get(position).get("currentMoney").toString());
                }
                // This branch reads the time from "rewardTIEM" while the payType "1" branch reads
                // "rewardTiem"; map keys are case-sensitive, so each kind of record must carry its
                // own spelling.
                if (mDatas.get(position).get("rewardTIEM") == null || mDatas.get(position).get("rewardTIEM").toString().length() == 0) {
                } else {
                    holder.balanceTiem.setText(mDatas.get(position).get("rewardTIEM").toString());
                }
            } else if (mDatas.get(position).get("payType").toString().equals("1")) {
                holder.balanceType.setText(mDatas.get(position).get("agentShopName").toString());

                if (mDatas.get(position).get("rewardMoney") == null || mDatas.get(position).get("rewardMoney").toString().length() == 0) {
                } else {
                    holder.balanceMoney.setText("+" + mDatas.get(position).get("rewardMoney").toString());
                }
                if (mDatas.get(position).get("rewardTiem") == null || mDatas.get(position).get("rewardTiem").toString().length() == 0) {
                } else {
                    holder.balanceTiem.setText(mDatas.get(position).get("rewardTiem").toString());
                }
                // Example: rewardType "1" gives "推荐奖励", "2" gives "平台奖励", and any other non-empty
                // value, say "7", gives "团队奖励"; a missing rewardType leaves the label blank.
                if (mDatas.get(position).get("rewardType") == null || mDatas.get(position).get("rewardType").toString().length() == 0) {
                } else {
                    if (mDatas.get(position).get("rewardType").toString().equals("1")) {
                        holder.expenditureType.setText("推荐奖励");
                    } else if (mDatas.get(position).get("rewardType").toString().equals("2")) {
                        holder.expenditureType.setText("平台奖励");
                    } else {
                        holder.expenditureType.setText("团队奖励");
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return mDatas != null ? mDatas.size() : 0;
    }

    static class Myholder extends RecyclerView.ViewHolder {

        private TextView balanceType;
        private TextView expenditureType;
        private TextView balanceMoney;
        private TextView balanceTiem;

        /**
         * Looks the four TextViews up once per holder so every later bind reuses them.
         */
        public Myholder(View itemView) {
            super(itemView);

            balanceType = itemView.findViewById(R.id.balanceType);
            expenditureType = itemView.findViewById(R.id.expenditureType);
            balanceMoney = itemView.findViewById(R.id.balanceMoney);
            balanceTiem = itemView.findViewById(R.id.balanceTiem);
        }
    }

    public interface Click {
        void onClick(View view, int position);
    }
}
