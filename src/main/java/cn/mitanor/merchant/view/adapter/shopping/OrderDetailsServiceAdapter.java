/*
 * Shows a list of service entries, one card per row map, whose only bound value is the row's
 * trademark text. The click interface is stored at construction for use by the row cards.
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
 * Each row of the caller's list becomes one card built from the item_order_details_service layout.
 */
public class OrderDetailsServiceAdapter extends RecyclerView.Adapter<OrderDetailsServiceAdapter.Myholder> {


    private FragmentActivity mContext;
    private List<Map<String,Object>> mDatas;
    private Click mClick;

    public OrderDetailsServiceAdapter(FragmentActivity context, List<Map<String, Object>> datas, Click click) {
        this.mContext = context;
        this.mDatas = datas;
        this.mClick = click;
    }

    @Override
    public OrderDetailsServiceAdapter.Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 绑定布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_details_service, parent, false);
        // 创建ViewHolder
        Myholder myholder  = new Myholder(view);
        return myholder;
    }

    /**
     * The trademark is written only when the value is present and non-empty; otherwise the view
     * keeps whatever text it already had.
     */
    @Override
    public void onBindViewHolder(final OrderDetailsServiceAdapter.Myholder holder, final int position) {

        //赋值操作
        if (mDatas.get(position).get("trademark")!=null && mDatas.get(position).get("trademark").toString().length() != 0){
            holder.trademark.setText(mDatas.get(position).get("trademark").toString());
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return mDatas != null ? mDatas.size() : 0;
    }


    /**
     * The trademark view is found in an instance initializer, which runs after super(itemView) has
     * set itemView.
     */
    static class Myholder extends RecyclerView.ViewHolder {
        public Myholder(View itemView) {
            super(itemView);
        }


        //构建
        private TextView trademark;

        {
            //初始化
            trademark      =       (TextView)          itemView.findViewById(R.id.trademark);
        }
    }


    //接口回调
    public interface Click {
        //点击
        public void onClick(View v, int position);
    }
}
