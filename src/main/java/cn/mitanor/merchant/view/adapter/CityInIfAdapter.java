/*
 * Lists nested city entries, each a map whose city value becomes the row label. Tapping a label
 * passes the caller's Click the row position together with the string forms of that row's city and
 * id values. CityAdapter supplies such lists, one for each city row.
 */
package cn.mitanor.merchant.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;

import java.util.List;
import java.util.Map;

public class CityInIfAdapter extends RecyclerView.Adapter<CityInIfAdapter.Myholder> {

    private Context mContext;
    private List<Map<String, Object>> mDatas;

    private Click mClick;

    public CityInIfAdapter(Context context, List<Map<String, Object>> list,Click click) {
        this.mContext = context;
        this.mDatas = list;
        this.mClick = click;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_city_info, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(Myholder holder, final int position) {
        // A null or empty city leaves the recycled TextView's previous text in place.
        if (mDatas.get(position).get("city") != null && mDatas.get(position).get("city").toString().length() != 0) {
            holder.city.setText(mDatas.get(position).get("city").toString());
        }

        holder.city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both city and id must be non-null at tap time, since each is converted with
                // toString; a missing key throws NullPointerException.
                mClick.onClick(view,position,mDatas.get(position).get("city").toString(),mDatas.get(position).get("id").toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        return mDatas != null ? mDatas.size() : 0;
    }

    static class Myholder extends RecyclerView.ViewHolder {
        LinearLayout linCity;
        TextView city;

        public Myholder(View itemView) {
            super(itemView);
            linCity = (LinearLayout) itemView.findViewById(R.id.linCity);
            city = (TextView) itemView.findViewById(R.id.city);
        }
    }

    public interface Click{
        void onClick(View view, int position,String cityName,String cityId);
    }
}
