/*
 * Shows one row per member map, labelled with the map's name value, and forwards a tap on the row
 * container to the caller's Click along with the row position. The adapter only reads the list it
 * was given and keeps no selection or other state of its own.
 */
package cn.mitanor.merchant.view.adapter;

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

public class CompositionMembersAdapter extends RecyclerView.Adapter<CompositionMembersAdapter.Myholder> {

    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;

    private Click mClick;

    public CompositionMembersAdapter(FragmentActivity context, List<Map<String, Object>> list, Click click) {
        this.mContext = context;
        this.mDatas = list;
        this.mClick = click;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_composition_members, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(Myholder holder, final int position) {
        // The name is shown only when non-null and non-empty; otherwise the recycled TextView
        // keeps its earlier text.
        if (mDatas.get(position).get("name") != null && mDatas.get(position).get("name").toString().length() != 0) {
            holder.menbersName.setText(mDatas.get(position).get("name").toString());
        }

        // The click target is the whole row layout rather than just the name text, and it reports
        // the position captured at the last bind.
        holder.linMenbers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClick.onClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mDatas != null ? mDatas.size() : 0;
    }

    static class Myholder extends RecyclerView.ViewHolder {
        TextView menbersName;
        RelativeLayout linMenbers;
        public Myholder(View itemView) {
            super(itemView);
            menbersName = (TextView) itemView.findViewById(R.id.menbersName);
            linMenbers = (RelativeLayout) itemView.findViewById(R.id.linMenbers);
        }
    }

    public interface Click{
        void onClick(View view, int position);
    }
}
