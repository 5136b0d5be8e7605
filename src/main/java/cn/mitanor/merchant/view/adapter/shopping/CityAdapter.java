/*
 * Lists city names read from each map's "city" key and passes a tap on a name to the Click
 * callback with that row's position. Each bind sets the text again and replaces the listener, so a
 * recycled holder shows and reports only its current row.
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

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.Myholder> {

    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    private CityAdapter.Click mClick;

    public CityAdapter(FragmentActivity mContext, List<Map<String, Object>> mDatas, Click mClick) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mClick = mClick;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_city, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {
        // An empty city clears the recycled holder's previous text.
        if (mDatas.get(position).get("city") == null || mDatas.get(position).get("city").toString().length() == 0) {
            holder.city.setText("");
        } else {
            holder.city.setText(mDatas.get(position).get("city").toString());
        }

        // The listener keeps the position given to this bind, so a row moved without being bound
        // again would still report its old position.
        holder.city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClick.onClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return mDatas != null ? mDatas.size() : 0;
    }

    static class Myholder extends RecyclerView.ViewHolder {

        TextView city;

        public Myholder(View itemView) {
            super(itemView);

            // The city text is the only view in the row and is also the tap target.
            city = itemView.findViewById(R.id.city);
        }
    }

    public interface Click {
        void onClick(View view, int position);
    }
}
