/*
 * Lists fee strings, one row per map in the given list, and writes each map's "fee" value prefixed
 * with a dot. SaveMoneyAdapter builds its own list for each of its rows and nests one of these
 * adapters inside each of those rows.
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

public class SaveListAdapter extends RecyclerView.Adapter<SaveListAdapter.Myholder> {
    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;

    public SaveListAdapter(FragmentActivity activity, List<Map<String, Object>> mDatas) {
        mContext = activity;
        this.mDatas = mDatas;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_save_list, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    /**
     * The fee is only written when present and non-empty, so a "fee" of "2.5" shows as "· 2.5".
     * Otherwise the text view is left as it was.
     */
    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {
        //手续费
        if (mDatas.get(position).get("fee") != null && mDatas.get(position).get("fee").toString().length() != 0)
            holder.text.setText("· " + mDatas.get(position).get("fee").toString());
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return mDatas != null ? mDatas.size() : 0;
    }


    static class Myholder extends RecyclerView.ViewHolder {

        private final TextView text;

        public Myholder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.text);
        }
    }

}
