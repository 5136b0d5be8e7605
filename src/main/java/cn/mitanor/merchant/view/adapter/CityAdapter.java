/*
 * Renders an expandable city list: each row shows a city name from a map and, when tapped, reveals
 * a nested list built from the entry at the same index in the parallel list of CityClubBean lists.
 * Binding converts that row's beans into maps with city, lat, lng, adCode, id and pid keys and
 * hands them to a fresh CityInIfAdapter. Taps on the arrow area and on the city name go to the
 * caller's Click with the row position, while expanding and collapsing is handled inside the row.
 */
package cn.mitanor.merchant.view.adapter;

import android.support.v4.app.FragmentActivity;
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
import cn.mitanor.merchant.bean.CityClubBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.Myholder> {

    private FragmentActivity mContext;
    /**
     * Scratch list rebuilt on every bind; each nested adapter receives its own newly created list,
     * so this field only refers to the most recently bound row's data.
     */
    private List<Map<String, Object>> mCityDatas;
    private List<Map<String, Object>> mDatas;

    private boolean mIntroduce = true;

    private Click mClick;

    private CityInIfAdapter cityInIfAdapter;

    /**
     * Indexed in parallel with mDatas: entry i holds the nested items for row i, so when non-null
     * it needs at least as many entries as mDatas.
     */
    List<List<CityClubBean>> cityClubBeen ;

    public CityAdapter(final FragmentActivity activity, List<Map<String, Object>> list, List<List<CityClubBean>> city, Click click) {
        this.mContext = activity;
        this.mDatas = list;
        this.cityClubBeen = city;
        this.mClick = click;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_city, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {
        // Every bind resets the row to collapsed, so an expanded state does not survive the holder
        // being rebound after scrolling or a data change.
        holder.recyclerView.setVisibility(View.GONE);
        holder.arrow.setImageResource(R.mipmap.icon_arrow_right);

        holder.linCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row's own inner list visibility decides whether this tap expands or
                // collapses it.
                if (holder.recyclerView.getVisibility() != View.VISIBLE) {
                    holder.recyclerView.setVisibility(View.VISIBLE);
                    holder.arrow.setImageResource(R.mipmap.icon_arrow_down);
                } else {
                    holder.recyclerView.setVisibility(View.GONE);
                    holder.arrow.setImageResource(R.mipmap.icon_arrow_right);
                }
                mIntroduce = !mIntroduce;
            }
        });

        // When city is null or empty, the TextView keeps whatever text it already had, including
        // text from a previously bound row.
        if (mDatas.get(position).get("city") != null && mDatas.get(position).get("city").toString().length() != 0) {
            holder.city.setText(mDatas.get(position).get("city").toString());
        }

        mCityDatas = new ArrayList<>();

        if (cityClubBeen != null ){
            // A null inner list for this position throws NullPointerException; an empty one yields
            // an empty nested list.
            List<CityClubBean> ls_bean = cityClubBeen.get(position);
            for (int i = 0; i < ls_bean.size(); i++) {
                // These keys match what CityInIfAdapter reads: city for the label and id for its
                // click callback.
                Map<String, Object> map = new HashMap<>();
                map.put("city", ls_bean.get(i).getName());
                map.put("lat", ls_bean.get(i).getLat());
                map.put("lng", ls_bean.get(i).getLng());
                map.put("adCode",ls_bean.get(i).getAdcode());
                map.put("id",ls_bean.get(i).getId());
                map.put("pid",ls_bean.get(i).getPid());

                mCityDatas.add(map);

            }
        }

        // A new nested adapter is built on each bind, so the nested rows reflect the current
        // cityClubBeen data for this position.
        cityInIfAdapter = new CityInIfAdapter(mContext, mCityDatas, new CityInIfAdapter.Click() {
            @Override
            public void onClick(View view, int p1, String cityName,String cityId) {

            }
        });
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        holder.recyclerView.setAdapter(cityInIfAdapter);

        // Position is captured at bind time, so both callbacks report the index this holder had
        // when it was last bound.
        holder.reArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClick.onClick(view, position);
            }
        });

        holder.city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClick.onClickCity(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    static class Myholder extends RecyclerView.ViewHolder {

        RecyclerView recyclerView;
        LinearLayout linCity;
        RelativeLayout reArrow;
        TextView city;
        ImageView arrow;

        public Myholder(View itemView) {
            super(itemView);
            reArrow = (RelativeLayout) itemView.findViewById(R.id.reArrow);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.city_recycler);
            linCity = (LinearLayout) itemView.findViewById(R.id.linCity);
            city = (TextView) itemView.findViewById(R.id.city);
            arrow = (ImageView) itemView.findViewById(R.id.arrow);
        }
    }

    public interface Click{
        void onClick(View view, int position);
        void onClickCity(View view, int position);
    }
}
