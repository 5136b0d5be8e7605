/*
 * Lists members as checkboxes with single selection: map records the checked row, checkedPosition
 * mirrors it, and row 0 is selected by default whenever nothing is checked. User toggles update
 * map and schedule a full refresh, while checks set during binding update map without scheduling
 * one. Clicks on a box are also forwarded to the caller's Click with the position and the box.
 */
package cn.mitanor.merchant.view.adapter;

import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import cn.mitanor.merchant.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JoinMembersAdapter extends RecyclerView.Adapter<JoinMembersAdapter.Myholder> {

    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;

    private Click mClick;

    /**
     * -1 means no row is checked; the next bind then selects row 0.
     */
    private int checkedPosition = -1;

    /**
     * Holds at most one entry, since every check clears it before adding the new position.
     */
    private Map<Integer,Boolean> map = new HashMap<>();

    public JoinMembersAdapter(FragmentActivity context, List<Map<String, Object>> list, Click click) {
        this.mContext = context;
        this.mDatas = list;
        this.mClick = click;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_join_members, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    /**
     * True only while onBindViewHolder sets the box state itself, so the change listener skips
     * scheduling another refresh.
     */
    private boolean onBind;

    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {

        // Example: the user unchecks row 2, the only checked row, so map empties and
        // checkedPosition becomes -1; the refresh then rebinds and row 0 is checked again.
        if (checkedPosition == -1){
            checkedPosition = 0;
            map.put(0,true);
            // Detaching first stops a listener left over from an earlier bind from reacting to
            // this check with its old position.
            holder.joinPostCheck.setOnCheckedChangeListener(null);
            holder.joinPostCheck.setChecked(true);
        }

        holder.joinPostCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    map.clear();
                    map.put(position,true);
                    checkedPosition = position;

                }else {
                    map.remove(position);
                    if (map.size() == 0){
                        checkedPosition = -1;
                    }
                }


                if (!onBind) {
                    // A Handler created here posts to the current thread's looper, so
                    // notifyDataSetChanged runs only after this callback returns.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            notifyDataSetChanged();
                        }
                    });
                }

            }
        });

        onBind = true;
        // Rows absent from map are unchecked here; the attached listener fires but only removes a
        // position that map does not hold, so the selection is unchanged.
        if (map != null && map.containsKey(position)){
            holder.joinPostCheck.setChecked(true);
            holder.joinPostCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mClick.onClick(view, position, holder.joinPostCheck);
                }
            });

        }else {
            holder.joinPostCheck.setChecked(false);
            holder.joinPostCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mClick.onClick(view, position, holder.joinPostCheck);
                }
            });
        }
        onBind = false;

        if (mDatas.get(position).get("name") != null && mDatas.get(position).get("name").toString().length() != 0) {
            holder.joinPostCheck.setText(" " + mDatas.get(position).get("name").toString());
        }

    }



    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    static class Myholder extends RecyclerView.ViewHolder {
        CheckBox joinPostCheck;
        LinearLayout joinLin;
        public Myholder(View itemView) {
            super(itemView);
            joinLin = (LinearLayout) itemView.findViewById(R.id.joinLin);
            joinPostCheck = (CheckBox) itemView.findViewById(R.id.joinPostCheck);
        }
    }

    public interface Click{
        void onClick(View view, int position, CheckBox checkBox);
    }
}
