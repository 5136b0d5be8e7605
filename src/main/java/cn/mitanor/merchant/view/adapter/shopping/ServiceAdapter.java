/*
 * Lists brands, with one row per map showing its "trademark" string. A tap on a row reports the
 * row's current adapter position to an optional Click callback.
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

/**
 * 品牌列表
 */
public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.Myholder> {
    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    private ServiceAdapter.Click mClick;

    public ServiceAdapter(FragmentActivity activity, List<Map<String, Object>> mDatas, Click click) {
        mContext = activity;
        this.mDatas = mDatas;
        mClick = click;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_service, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {

        // The trademark is only written when present and non-empty. Otherwise a recycled row keeps
        // whatever text it had.
        if (mDatas.get(position).get("trademark") != null && mDatas.get(position).get("trademark").toString().length() != 0)
            holder.trademark.setText(mDatas.get(position).get("trademark").toString());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the row is bound, so it
                // stays correct after inserts or removals. It can be RecyclerView.NO_POSITION (-1)
                // while a removal is still being laid out. A null mClick simply makes taps do
                // nothing.
                if (mClick != null) mClick.onClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mDatas != null ? mDatas.size() : 0;
    }


    static class Myholder extends RecyclerView.ViewHolder {

        private final TextView trademark;

        public Myholder(View itemView) {
            super(itemView);
            trademark = (TextView) itemView.findViewById(R.id.trademark);
        }
    }

    public interface Click {
        void onClick(View view, int position);
    }
}
