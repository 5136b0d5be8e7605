/*
 * Shows a list of message rows in a RecyclerView, one row per map in the supplied list.
 * onCreateViewHolder inflates the row layout and Myholder caches its views. onBindViewHolder then
 * copies the title, content and time entries of the map at that position into those views. Row
 * taps go back to the caller through the Click interface, and the list is kept by reference, so
 * the caller edits it and notifies the adapter to refresh.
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

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.Myholder> {
    private FragmentActivity mContext;
    /**
     * Each map is one row, read by the keys msgTitle, msgContext and msgTiem; the field holds the
     * caller's list object, and the constructor does not copy it.
     */
    private List<Map<String, Object>> mDatas;
    private Click mClick;

    public MessageAdapter(FragmentActivity mContext, List<Map<String, Object>> mDatas, Click mClick) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mClick = mClick;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    /**
     * A text view shows its value when it is non-null and its toString() is non-empty, otherwise it is cleared.
     */
    @Override
    public void onBindViewHolder(Myholder holder, final int position) {
        // Every branch sets the text, including the empty case, so a recycled holder never keeps
        // the text of the row it showed before.
        if (mDatas.get(position).get("msgTitle") != null && mDatas.get(position).get("msgTitle").toString().length() != 0) {
            holder.msgTitle.setText(mDatas.get(position).get("msgTitle").toString());
        } else {
            holder.msgTitle.setText("");
        }
        if (mDatas.get(position).get("msgContext") != null && mDatas.get(position).get("msgContext").toString().length() != 0) {
            holder.msgContext.setText(mDatas.get(position).get("msgContext").toString());
        } else {
            holder.msgContext.setText("");
        }
        if (mDatas.get(position).get("msgTiem") != null && mDatas.get(position).get("msgTiem").toString().length() != 0) {
            holder.msgTiem.setText(mDatas.get(position).get("msgTiem").toString());
        } else {
            holder.msgTiem.setText("");
        }
        //点击事件
        holder.item_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClick.onClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked to read from it.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Finds the row's views once when the layout is inflated, so each bind only sets values.
     */
    static class Myholder extends RecyclerView.ViewHolder {
        private RelativeLayout item_msg;
        private TextView msgTitle;//标题
        private TextView msgContext;//内容
        private TextView msgTiem;//时间

        public Myholder(View itemView) {
            super(itemView);
            item_msg = (RelativeLayout) itemView.findViewById(R.id.item_msg);
            msgTitle = (TextView) itemView.findViewById(R.id.msgTitle);
            msgContext = (TextView) itemView.findViewById(R.id.msgContext);
            msgTiem = (TextView) itemView.findViewById(R.id.msgTiem);
        }
    }

    public interface Click {
        void onClick(View view, int position);
    }

}
