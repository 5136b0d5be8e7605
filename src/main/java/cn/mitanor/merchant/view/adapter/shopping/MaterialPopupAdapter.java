/*
 * Shows filter labels as CheckBoxes in a popup and remembers which positions are checked. Binding
 * sets each box's text from the "name" key, then restores its checked state and text colour from
 * mChecked. A click first lets the Click callback inspect or change the box, then stores the box's
 * resulting checked state for that position. Each holder saves the box's original text colours
 * when it is created, so unchecking can restore them.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.content.res.ColorStateList;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import cn.mitanor.merchant.R;

import java.util.List;
import java.util.Map;

/**
 * 顶部筛选弹窗
 */

public class MaterialPopupAdapter extends RecyclerView.Adapter<MaterialPopupAdapter.Myholder>{

  private FragmentActivity mContext;
  private Click mClick;
  private List<Map<String,Object>> mDatas;
  private List<Map<String,Object>> mLabel;
  /**
   * Maps a position to its checked flag. Positions never stored read as false, so every box starts
   * unchecked. The keys are positions, not items, so a stored flag stays with its index if the
   * list is reordered.
   */
  private SparseBooleanArray mChecked = new SparseBooleanArray();
  public MaterialPopupAdapter(FragmentActivity contxt, List<Map<String,Object>> longs, Click onClick){
    mContext=contxt;
    mDatas=longs;
    mClick=onClick;
  }
  @Override
  public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(mContext).inflate(R.layout.screen_popup, parent, false);
    Myholder myholder = new Myholder(view);
    return myholder;
  }

  @Override
  public void onBindViewHolder(final Myholder holder, final int position) {
    if(mDatas.get(position).get("name")!=null&&mDatas.get(position).get("name").toString().length()!=0){
      holder.itemName.setText(mDatas.get(position).get("name").toString());
    }
    // The checked state is kept here per position, so a recycled CheckBox does not carry another
    // row's state. A checked box also gets the color_fff text colour.
    if(mChecked.get(position)){
      holder.itemName.setChecked(true);
      holder.itemName.setTextColor(ContextCompat.getColor(mContext, R.color.color_fff));
    }else{
      holder.itemName.setChecked(false);
      holder.itemName.setTextColor(holder.defaultTextColors);
    }
    holder.itemName.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The CheckBox has already toggled itself before this listener runs. The callback
        // therefore sees the new state, and whatever state it leaves in the box is what gets
        // stored next.
        mClick.onClicLable(view,position,holder.itemName);
        // Only the flag is stored here; the text colour changes the next time this position is
        // bound.
        mChecked.put(position, holder.itemName.isChecked());
      }
    });
  }

  @Override
  public int getItemCount() {
    return mDatas != null ? mDatas.size() : 0;
  }
  static class Myholder extends RecyclerView.ViewHolder{
    private RelativeLayout itemRe;
    private CheckBox itemName;
    private ColorStateList defaultTextColors;

    public Myholder(View itemView) {
      super(itemView);
      itemRe=(RelativeLayout)itemView.findViewById(R.id.itemRe);
      // 标题
      itemName=(CheckBox) itemView.findViewById(R.id.itemName);
      // Read in the constructor, before any bind has changed the colour, so this is the layout's
      // own colour state list.
      defaultTextColors=itemName.getTextColors();
    }
  }
  public interface Click {
    void onClicLable(View view, int position,CheckBox box);
  }

}
