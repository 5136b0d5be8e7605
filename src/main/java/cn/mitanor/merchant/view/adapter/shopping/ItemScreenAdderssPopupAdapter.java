/*
 * Lists selectable address entries from maps in mDatas. When a row's name is tapped, it reports
 * that row's position, name and id strings to the Click callback.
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

public class ItemScreenAdderssPopupAdapter extends RecyclerView.Adapter<ItemScreenAdderssPopupAdapter.Myholder> {

    private Click mClick;

    private FragmentActivity mContext;

    private List<Map<String, Object>> mDatas;  // 数据源

    /**
     * The data list is kept by reference, so the caller's changes appear once the RecyclerView
     * rebinds rows.
     */
    public ItemScreenAdderssPopupAdapter(FragmentActivity context,
                             List<Map<String, Object>> datas,
                             Click clicklistener){
        this.mContext = context;
        this.mDatas = datas;
        mClick = clicklistener;
    }

    static class Myholder extends RecyclerView.ViewHolder {

        private TextView itemName ;  //名字
        private RelativeLayout itemRe ;

        public Myholder(View itemView) {
            super(itemView);
            itemRe = (RelativeLayout) itemView.findViewById(R.id.itemRe);
            itemName = (TextView) itemView.findViewById(R.id.itemName);
        }
    }

    @Override
    public ItemScreenAdderssPopupAdapter.Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        //第一步
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_screen_adderss_popup, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    /**
     * Binding sets only the name text and a click listener on that text; the row layout itemRe
     * gets no listener.
     */
    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {
        //第二步
        if (mDatas.get(position).get("name")!=null&&mDatas.get(position).get("name").toString().length()!=0){
            holder.itemName.setText(mDatas.get(position).get("name").toString());
        }

        //添加点击事件
        holder.itemName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name and id are read from the list at tap time, so the row map must still hold
                // non-null values for both; toString on a missing key throws NullPointerException.
                mClick.onClick(v,position,mDatas.get(position).get("name").toString(),mDatas.get(position).get("id").toString());

            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    public interface Click {
        /**
         * Receives the tapped view, the row position, and the row's name and id as strings.
         */
        void onClick(View v, int i, String name, String id);
    }

}
