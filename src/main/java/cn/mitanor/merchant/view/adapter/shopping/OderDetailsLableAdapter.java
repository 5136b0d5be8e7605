/*
 * Shows one label per map in a RecyclerView, inflating item_order_details_lable and binding the
 * trademark value into a single TextView whose background cycles through six drawables by
 * position.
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

public class OderDetailsLableAdapter extends RecyclerView.Adapter<OderDetailsLableAdapter.Myholder> {


    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;//存储数据
    private Click mClick;//点击监听接口事件

    public OderDetailsLableAdapter(FragmentActivity mContext, List<Map<String, Object>> listdata, Click mClick) {
        this.mContext = mContext;
        this.mDatas = listdata;
        this.mClick = mClick;
    }

    @Override
    public OderDetailsLableAdapter.Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_details_lable, parent, false);
        OderDetailsLableAdapter.Myholder model = new OderDetailsLableAdapter.Myholder(view);

        return model;
    }

    @Override
    public void onBindViewHolder(final OderDetailsLableAdapter.Myholder holder, final int position) {
        // Backgrounds repeat every six rows: position % 6 picks the index, so position 7 gets
        // index 1, ddqr_2, and position 12 wraps back to ddqr_1.
        int[] imgRes = {R.mipmap.ddqr_1, R.mipmap.ddqr_2,R.mipmap.ddqr_3,R.mipmap.ddqr_4,R.mipmap.ddqr_5,R.mipmap.ddqr_6};
        if (imgRes.length > 0) {
            int i = position % imgRes.length;
            holder.trademark.setBackgroundResource(imgRes[i]);
        }
        // Text is set only for a non-null, non-empty trademark; otherwise the view keeps its
        // earlier text while still getting its background.
        if (mDatas.get(position).get("trademark") != null && mDatas.get(position).get("trademark").toString().length() != 0)
            holder.trademark.setText(mDatas.get(position).get("trademark").toString());


    }

    @Override
    public int getItemCount() {
        // A null list yields no rows, so the bind code never reads from it.
        if (mDatas == null) {
            return 0;
        } else {
            return mDatas.size();
        }
    }

    //接口
    public interface Click {
        void onClick(View v, int position);

    }


    /**
     * Looks up the trademark TextView once per inflated row.
     */
    static class Myholder extends RecyclerView.ViewHolder {
        private TextView trademark;

        public Myholder(View itemView) {
            super(itemView);
            trademark = (TextView) itemView.findViewById(R.id.trademark);

        }
    }
}
