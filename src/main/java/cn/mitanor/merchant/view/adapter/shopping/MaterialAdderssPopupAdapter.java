/*
 * Lists cities in a location filter popup, one TextView per map entry, with the text taken from
 * the "city" key. Tapping a name sends the view, its position and that entry's "city" and
 * "citycode" values as strings to the Click callback given in the constructor.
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

/**
 * 顶部定位筛选弹窗
 */

public class MaterialAdderssPopupAdapter extends RecyclerView.Adapter<MaterialAdderssPopupAdapter.Myholder>{

  private FragmentActivity mContext;
  private Click mClick;
  private List<Map<String,Object>> mDatas;

  public MaterialAdderssPopupAdapter(FragmentActivity contxt, List<Map<String,Object>> longs, Click onClick){
    mContext=contxt;
    mDatas=longs;
    mClick=onClick;
  }
  @Override
  public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(mContext).inflate(R.layout.material_screen_adderss_popup, parent, false);
    Myholder myholder = new Myholder(view);
    return myholder;
  }

  @Override
  public void onBindViewHolder(final Myholder holder, final int position) {
    if(mDatas.get(position).get("city")!=null&&mDatas.get(position).get("city").toString().length()!=0){
      holder.itemName.setText(mDatas.get(position).get("city").toString());
    }
    // The listener reads the list when the tap happens, not when the row is bound, so it sees
    // whatever map sits at this position at that moment.
    holder.itemName.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Both values are converted with toString, so every entry needs non-null "city" and
        // "citycode" values for a tap to reach the callback.
        mClick.onClick(view,position,mDatas.get(position).get("city").toString(),mDatas.get(position)
            .get("citycode").toString());
      }
    });
  }

  @Override
  public int getItemCount() {
    return mDatas != null ? mDatas.size() : 0;
  }
  /**
   * Finds itemRe and itemName once per row. Binding only uses itemName.
   */
  static class Myholder extends RecyclerView.ViewHolder{
    private RelativeLayout itemRe;
    private TextView itemName;

    public Myholder(View itemView) {
      super(itemView);
      itemRe=(RelativeLayout)itemView.findViewById(R.id.itemRe);
      // 标题
      itemName=(TextView)itemView.findViewById(R.id.itemName);
    }
  }
  public interface Click {
    void onClick(View view, int position,String cityName,String cityCode);
  }

}
