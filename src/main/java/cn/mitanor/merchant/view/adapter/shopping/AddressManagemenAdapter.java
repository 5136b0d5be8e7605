/*
 * Lists saved addresses, each row showing a name, a phone number, the full address and a
 * default-address checkbox. Binding fills these views from the row's map and hooks four touch
 * targets (the row, the default toggle, modify and delete) to the host's Click callbacks, passing
 * the position the row was bound at. The adapter changes no data itself and leaves each action to
 * the host.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;

import java.util.List;
import java.util.Map;

/**
 * 地址管理
 */
public class AddressManagemenAdapter extends RecyclerView.Adapter<AddressManagemenAdapter.Myholder> {

    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    private Click mClick;

    public AddressManagemenAdapter(FragmentActivity context, List<Map<String, Object>> mDatas, Click mClick) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.mClick = mClick;

    }

    /**
     * Host callbacks: onClick for the whole row, onClickSet for the default toggle, and
     * onClickModify and onClickDelete for the two row buttons.
     */
    public interface Click {
        public void onClick(View v, int position);

        public void onClickSet(View v, int position, CheckBox btn);

        public void onClickModify(View v, int position);

        public void onClickDelete(View v, int position);

    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_address_managemen, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }


    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {
        // Name and phone are written only when present; otherwise the text views keep whatever
        // they already show.
        if (mDatas.get(position).get("name") != null && !mDatas.get(position).get("name").toString().equals("")) {
            holder.addressName.setText(mDatas.get(position).get("name").toString());
        }
        if (mDatas.get(position).get("phone") != null && !mDatas.get(position).get("phone").toString().equals("")) {
            holder.addressPhone.setText(mDatas.get(position).get("phone").toString());
        }
        // Only adress is checked, so province, city and area must be non-null whenever adress is
        // set, or toString throws. The four parts join with no separator: "A", "B", "C" and "D"
        // show as "ABCD".
        if (mDatas.get(position).get("adress") != null && !mDatas.get(position).get("adress").toString().equals("")) {
            holder.addressContext.setText(
                    mDatas.get(position).get("province").toString() +
                            mDatas.get(position).get("city").toString() +
                            mDatas.get(position).get("area").toString() +
                            mDatas.get(position).get("adress").toString());
        }
        // "1" checks the box and any other non-empty value clears it; a null or empty isDefault
        // leaves the box unchanged.
        if (mDatas.get(position).get("isDefault") != null && !mDatas.get(position).get("isDefault").toString().equals("")) {
            if (mDatas.get(position).get("isDefault").toString().equals("1")) {
                holder.setDefault.setChecked(true);
            } else {
                holder.setDefault.setChecked(false);
            }
        }
        // Listeners are replaced on every bind, and each one captures the final position of that
        // bind rather than reading it when clicked.
        holder.modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClick.onClickModify(v, position);
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClick.onClickDelete(v, position);
            }
        });
        holder.setDefaultLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checkbox is handed to the host so it can set the checked state itself after
                // handling the tap on setDefaultLin.
                mClick.onClickSet(v, position, holder.setDefault);
            }
        });
        holder.addressRe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mClick.onClick(v, position);
            }
        });

    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mDatas != null ? mDatas.size() : 0;
    }


    /**
     * Caches the row's views: the three RelativeLayouts and setDefaultLin are the click targets,
     * and the TextViews and the CheckBox display data.
     */
    static class Myholder extends RecyclerView.ViewHolder {
        RelativeLayout addressRe;
        CheckBox setDefault;
        LinearLayout setDefaultLin;
        RelativeLayout modify;
        RelativeLayout delete;
        TextView addressName;
        TextView addressPhone;
        TextView addressContext;


        public Myholder(View itemView) {
            super(itemView);
            addressRe = (RelativeLayout) itemView.findViewById(R.id.addressRe);
            setDefault = (CheckBox) itemView.findViewById(R.id.setDefault);
            setDefaultLin = (LinearLayout) itemView.findViewById(R.id.setDefaultLin);
            modify = (RelativeLayout) itemView.findViewById(R.id.modify);
            delete = (RelativeLayout) itemView.findViewById(R.id.delete);
            addressName = (TextView) itemView.findViewById(R.id.addressName);
            addressPhone = (TextView) itemView.findViewById(R.id.addressPhone);
            addressContext = (TextView) itemView.findViewById(R.id.addressContext);
        }

    }

}
