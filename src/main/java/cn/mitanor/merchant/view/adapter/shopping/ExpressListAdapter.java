/*
 * Lists express names as RecyclerView rows from a list of maps, one map per row, and reports a tap
 * on a name to the Click callback with its position.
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

public class ExpressListAdapter extends RecyclerView.Adapter<ExpressListAdapter.Myholder> {
    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    private Click mClick;

    public ExpressListAdapter(FragmentActivity Context,List<Map<String, Object>> mDatas,Click mClick) {
        mContext = Context;
        this.mDatas = mDatas;
        this.mClick=mClick;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_express_list, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(Myholder holder, final int position) {
        // The name is set only when present and non-empty; there is no else branch, so a recycled
        // holder keeps the previous row's name when this row lacks one.
        if (mDatas.get(position).get("name") != null && mDatas.get(position).get("name").toString().length() != 0) {
            holder.expressName.setText(mDatas.get(position).get("name").toString());
        }

        // A fresh listener is attached on each bind so the captured position matches the row just
        // bound.
        holder.expressName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClick.onClick(view,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mDatas != null ? mDatas.size() : 0;
    }

    static class Myholder extends RecyclerView.ViewHolder {
        /**
         * The only row view, looked up once per holder.
         */
        TextView expressName;
        public Myholder(View itemView) {
            super(itemView);
            expressName=(TextView) itemView.findViewById(R.id.expressName);
        }
    }

    //开放接口给使用者
    public interface Click {
        void onClick(View v, int position);
    }
}
