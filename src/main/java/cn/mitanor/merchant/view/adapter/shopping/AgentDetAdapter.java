/*
 * Binds a list of maps to item_agent_det rows, each showing a name label followed by its content
 * text; no click listener is set on the rows.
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

public class AgentDetAdapter extends RecyclerView.Adapter<AgentDetAdapter.Myholder> {

    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    private Click mClick;



    public AgentDetAdapter(FragmentActivity context, List<Map<String, Object>> mDatas, Click mClick) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.mClick = mClick;
    }


    public interface Click {
        public void onClick(View v, int position);
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated without being attached to parent; RecyclerView adds them itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_agent_det, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }


    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {
        // A colon is appended to the label, so "Color" shows as "Color:". A missing name or
        // content leaves that text view as it was.
        if (mDatas.get(position).get("name") != null &&!mDatas.get(position).get("name").toString().equals("")){
            holder.name.setText(mDatas.get(position).get("name").toString()+":");
        }
        if (mDatas.get(position).get("content") != null &&!mDatas.get(position).get("content").toString().equals("")){
            holder.leaveDet.setText(mDatas.get(position).get("content").toString());
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDatas != null ? mDatas.size() : 0;
    }


    /**
     * Caches the row's label and content views, so binding only sets text.
     */
    static class Myholder extends RecyclerView.ViewHolder {

        TextView leaveDet;
        TextView name;

        public Myholder(View itemView) {
            super(itemView);
            leaveDet = (TextView) itemView.findViewById(R.id.leaveDet);
            name = (TextView) itemView.findViewById(R.id.name);

        }

    }

}
