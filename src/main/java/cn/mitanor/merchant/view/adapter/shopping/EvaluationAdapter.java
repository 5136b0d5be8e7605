/*
 * Binds a list of string-keyed maps to evaluation rows in a RecyclerView, one map per row,
 * inflating item_evaluation for each. onBindViewHolder copies the user name, score, review text,
 * reply text and shop name, type and area into the holder's text views. It also wires the reply
 * text to the Click callback with the row position. The adapter keeps a reference to the caller's
 * list rather than a copy, so the caller changes that list and notifies the adapter itself. A
 * separate list of InfoBean items is held apart from the rows and is set only through setLs_bean.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.InfoBean;
import cn.mitanor.merchant.view.activity.shopping.my.MyEvaluationActivity;
import cn.mitanor.utils.CircleImageView;
import cn.mitanor.utils.CustomRoundAngleImageView;
import cn.mitanor.utils.util.SodukuGridView;

import java.util.List;
import java.util.Map;

public class EvaluationAdapter extends RecyclerView.Adapter<EvaluationAdapter.Myholder> {
    private MyEvaluationActivity mContext;
    private List<Map<String, Object>> mDatas;
    private PhotoEvaluationAdapter.PhotoListener listener;
    private Click mClick;

    /**
     * With isclean true, the new items are appended to the list already held. That list is the
     * object passed by an earlier call, so that caller's list grows too; if no list is held yet,
     * the given one is adopted. With isclean false, the held list is replaced outright. Example:
     * holding 2 items, a call with 3 items and true leaves 5, while a call with false leaves the
     * 3. The method does not notify the adapter.
     */
    public void setLs_bean(List<InfoBean> ls_bean, boolean isclean) {
        if (isclean) {
            if (bean != null) {
                bean.addAll(ls_bean);
            } else {
                bean = ls_bean;
            }
        } else {
            bean = null;
            bean = ls_bean;
        }
    }

    /**
     * Null until setLs_bean first runs; onBindViewHolder does not read it.
     */
    private List<InfoBean> bean;

    public EvaluationAdapter(MyEvaluationActivity Context, List<Map<String, Object>> mDatas, PhotoEvaluationAdapter.PhotoListener listener, Click mClick) {
        mContext = Context;
        this.mDatas = mDatas;
        this.bean = bean;
        this.listener = listener;
        this.mClick = mClick;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take the parent's layout params
        // while RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_evaluation, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {
        // Each field is set only when its value is non-null and non-empty. A text field this row
        // lacks is cleared, so a recycled holder does not keep an earlier row's text.
        if (mDatas.get(position).get("userName") != null && mDatas.get(position).get("userName").toString().length() != 0) {
            holder.eva_user_name.setText(mDatas.get(position).get("userName").toString());
        } else {
            holder.eva_user_name.setText("");
        }
        if (mDatas.get(position).get("tiem") != null && mDatas.get(position).get("tiem").toString().length() != 0) {
        }
        if (mDatas.get(position).get("score") != null && mDatas.get(position).get("score").toString().length() != 0) {
            holder.score.setText(mDatas.get(position).get("score").toString());
        } else {
            holder.score.setText("");
        }
        if (mDatas.get(position).get("context") != null && mDatas.get(position).get("context").toString().length() != 0) {
            holder.eva_context.setText(mDatas.get(position).get("context").toString());
        } else {
            holder.eva_context.setText("");
        }
        if (mDatas.get(position).get("replyContext") != null && mDatas.get(position).get("replyContext").toString().length() != 0) {
            holder.reply_context.setText(mDatas.get(position).get("replyContext").toString());
        } else {
            holder.reply_context.setText("");
        }
        if (mDatas.get(position).get("shopImage") != null && mDatas.get(position).get("shopImage").toString().length() != 0) {
        }
        if (mDatas.get(position).get("shopName") != null && mDatas.get(position).get("shopName").toString().length() != 0) {
            holder.shopName.setText(mDatas.get(position).get("shopName").toString());
        } else {
            holder.shopName.setText("");
        }
        if (mDatas.get(position).get("shopType") != null && mDatas.get(position).get("shopType").toString().length() != 0) {
            holder.shopType.setText(mDatas.get(position).get("shopType").toString());
        } else {
            holder.shopType.setText("");
        }
        if (mDatas.get(position).get("shopArea") != null && mDatas.get(position).get("shopArea").toString().length() != 0) {
            holder.shopArea.setText(mDatas.get(position).get("shopArea").toString());
        } else {
            holder.shopArea.setText("");
        }
        // A new listener replaces the previous one on each bind, so a recycled holder reports the
        // row it now shows; position is the value captured when this bind ran.
        holder.reply_context.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClick.onClick1(view, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind is attempted on it.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Finds the row views once when the holder is created, so binding only sets values on them.
     */
    static class Myholder extends RecyclerView.ViewHolder {
        private CircleImageView circleImageView;
        private SodukuGridView g_photo;
        private TextView eva_user_name;
        private TextView score;
        private TextView eva_context;
        private TextView reply_context;
        private TextView eva_tiem;
        private CustomRoundAngleImageView shopImage;
        private TextView shopName;
        private TextView shopType;
        private TextView shopArea;

        public Myholder(View itemView) {
            super(itemView);
            circleImageView = (CircleImageView) itemView.findViewById(R.id.circleImageView);
            g_photo = (SodukuGridView) itemView.findViewById(R.id.g_photo);
            eva_user_name = (TextView) itemView.findViewById(R.id.eva_user_name);
            score = (TextView) itemView.findViewById(R.id.score);
            eva_context = (TextView) itemView.findViewById(R.id.eva_context);
            reply_context = (TextView) itemView.findViewById(R.id.reply_context);
            shopImage = (CustomRoundAngleImageView) itemView.findViewById(R.id.shopImage);
            shopName = (TextView) itemView.findViewById(R.id.shopName);
            shopType = (TextView) itemView.findViewById(R.id.shopType);
            shopArea = (TextView) itemView.findViewById(R.id.shopArea);
        }
    }

    public interface Click {
        /**
         * Implemented by the owner of the adapter; onClick1 receives the tapped reply view and its
         * row position.
         */
        void onClick1(View v, int position);
    }
}
