/*
 * Lists city beans by name and reports a tap on a name to the Click callback with the row's
 * position. The bean list is the caller's own reference. setProvinceList swaps it without
 * notifying the RecyclerView, and a null list counts as empty.
 */
package cn.mitanor.merchant.view.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.SeachCityClubBean;

import java.util.List;

public class SeachCityAdapter extends RecyclerView.Adapter<SeachCityAdapter.Myholder> {

    private FragmentActivity mContext;
    private List<SeachCityClubBean> provinceList;
    private Click mClick;
    public List<SeachCityClubBean> getProvinceList() {
        return provinceList;
    }

    public void setProvinceList(List<SeachCityClubBean> provinceList) {
        this.provinceList = provinceList;
    }

    public SeachCityAdapter(FragmentActivity activity, List<SeachCityClubBean> provinceList, final Click mClick) {
        mContext = activity;
        this.provinceList = provinceList;
        this.mClick = mClick;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_seach_city, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(Myholder holder, final int position) {
        // provinceList must be non-null here. getItemCount returns 0 for null, so binds are only
        // asked for when a list exists.
        SeachCityClubBean listbean = provinceList.get(position);

        // A null or empty name clears the text, so a recycled row does not keep the previous
        // city's name.
        if ((listbean.getName()!=null)&&(listbean.getName().length()!=0)){
            holder.city.setText(listbean.getName());
        } else {
            holder.city.setText("");
        }

        // The listener captures position as it was at bind time. If rows are inserted or removed
        // without a rebind, the callback gets that earlier index.
        holder.city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback comes from the constructor unchecked, so a null Click makes any tap
                // throw a NullPointerException.
                mClick.onClick(view,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return provinceList!=null?provinceList.size():0;
    }

    public interface Click {
        void onClick(View view, int position);
    }

    /**
     * Caches the row's views, so binding does not search the layout again for a recycled row.
     */
    static class Myholder extends RecyclerView.ViewHolder{

        TextView city;
        LinearLayout linCity;
        public Myholder(View itemView) {
            super(itemView);
            linCity = (LinearLayout) itemView.findViewById(R.id.linCity);
            city = (TextView) itemView.findViewById(R.id.city);

        }
    }

}
