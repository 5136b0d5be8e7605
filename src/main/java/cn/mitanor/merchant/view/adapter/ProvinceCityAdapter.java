/*
 * Shows a two-level list: each ProvinceClubBean row shows its name above a nested RecyclerView of
 * its cities, driven by CityInIfAdapter. On bind, each city becomes a map that feeds the nested
 * adapter, whose taps are passed on to Click.onCityCode. Tapping the arrow area hides or shows a
 * row's city list. Tapping the province name calls Click.onClickCity with the row's position.
 */
package cn.mitanor.merchant.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.ProvinceClubBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProvinceCityAdapter extends RecyclerView.Adapter<ProvinceCityAdapter.ChooseViewHolder>{

    private Context              mContext;
    /**
     * Reassigned to a fresh list on every bind, so each nested adapter keeps its own city maps and
     * they are never shared across rows.
     */
    private List<Map<String,Object>> mCityDatas;
    private List<ProvinceClubBean> provinceList;
    private CityInIfAdapter           cityInIfAdapter;
    private Click                    mClick;

    public List<ProvinceClubBean> getProvinceList() {
        return provinceList;
    }

    /**
     * Only swaps the reference; the caller must notify the adapter for the change to appear.
     */
    public void setProvinceList(List<ProvinceClubBean> provinceList) {
        this.provinceList = provinceList;
    }


    public interface Click{
        /**
         * Receives the tapped city: pos is its index in the province's city list, and city and id
         * come from the nested adapter.
         */
        void onCityCode(View v,int pos,String cityId,String cityName, String cityCode,String city,String id);
        void onClickCity(View v,int position);
        void onClick(View v,int position);
    }

    public ProvinceCityAdapter(Context mContext, List<ProvinceClubBean> provinceList, Click click) {
        this.mContext = mContext;
        this.provinceList  = provinceList;
        this.mClick  = click;
    }

    @Override
    public ChooseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ChooseViewHolder holder = new ChooseViewHolder
                (LayoutInflater.from(mContext).inflate(R.layout.item_city, parent, false));
        return holder;
    }

    private boolean mIntroduce = true;
    @Override
    public void onBindViewHolder(final ChooseViewHolder holder, final int position) {
        final ProvinceClubBean bean = provinceList.get(position);
        // Every bind resets the row to expanded, so a row collapsed and then scrolled away comes
        // back open.
        holder.b.setText("收起");
        holder.recyclerView.setVisibility(View.VISIBLE);
        holder.arrow.setImageResource(R.mipmap.icon_arrow_down);

        if(bean.getName() != null && bean.getName().length() != 0){
            holder.city.setText(bean.getName());
        }
        mCityDatas = new ArrayList<>();
        if(bean.getCity() != null){
                final List<ProvinceClubBean.CityBean> ls_bean = bean.getCity();
                // The list was just created, so this clear has nothing to remove.
                mCityDatas.clear();
                // Builds one map per city in the same order as ls_bean, for example three cities
                // giving three maps, so pos from the nested adapter indexes ls_bean directly.
                for (int i = 0; i < ls_bean.size(); i++) {
                    Map<String,Object> map = new HashMap<>();
                    map.put("city", ls_bean.get(i).getName());
                    map.put("adCode", ls_bean.get(i).getAdcode());
                    map.put("id", ls_bean.get(i).getId());
                    map.put("pid", ls_bean.get(i).getPid());
                    mCityDatas.add(map);
                }
                //地级市内地区
                cityInIfAdapter= new CityInIfAdapter(mContext, mCityDatas, new CityInIfAdapter.Click() {
                    @Override
                    public void onClick(View v, int pos,String city,String id) {
                        // Passes the name of the pos-th city as the third argument and empty
                        // strings for the next two, followed by the city and id supplied by the
                        // nested adapter.
                        mClick.onCityCode(v, pos,ls_bean.get(pos).getName(),"","",city,id);
                    }
                });
                // A new vertical LinearLayoutManager is set on each bind together with the new
                // nested adapter.
                holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                holder.recyclerView.setAdapter(cityInIfAdapter);
        } else {
            // Clearing the adapter stops a recycled holder from showing the cities of its previous
            // province.
            holder.recyclerView.setAdapter(null);
        }
        holder.reArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When this row's list is visible, the row collapses: the list is GONE and the arrow points
                // right. Otherwise, the row expands again. The flag flips after each tap.
                if (holder.recyclerView.getVisibility() == View.VISIBLE) {
                    holder.b.setText("展开");
                    holder.recyclerView.setVisibility(View.GONE);
                    holder.arrow.setImageResource(R.mipmap.icon_arrow_right);
                } else {
                    holder.b.setText("收起");
                    holder.recyclerView.setVisibility(View.VISIBLE);
                    holder.arrow.setImageResource(R.mipmap.icon_arrow_down);
                }
                mIntroduce = !mIntroduce;
            }
        });

        holder.city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when this row was bound.
                mClick.onClickCity(view, position);
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null province list produces zero rows.
        return provinceList!=null?provinceList.size():0;
    }

    /**
     * Non-static inner class holding one province row's views; b is the text label that switches
     * between the two states as the row is collapsed or expanded.
     */
    class ChooseViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout reArrow;
        TextView b;
        RecyclerView recyclerView;
        LinearLayout linCity;
        TextView city;
        ImageView arrow;

        public ChooseViewHolder(View itemView) {
            super(itemView);
            b= (TextView) itemView.findViewById(R.id.b);
            reArrow = (RelativeLayout) itemView.findViewById(R.id.reArrow);
            recyclerView= (RecyclerView) itemView.findViewById(R.id.city_recycler);
            linCity  = (LinearLayout) itemView.findViewById(R.id.linCity);
            city  = (TextView) itemView.findViewById(R.id.city);
            arrow  = (ImageView) itemView.findViewById(R.id.arrow);
        }
    }

}
