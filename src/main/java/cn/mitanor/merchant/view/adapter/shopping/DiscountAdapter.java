/*
 * Binds image-and-caption rows and gates taps on a stored login. Each bind reads "userId" from the
 * "user_info" preferences and copies it into the static fields UserId.userIdFeng and
 * FragmentMain.userId. A tap on a row goes to the Click callback only when a non-empty id is
 * stored. Otherwise it shows an IsLoginDialog whose button opens LoginActivity and then closes the
 * dialog.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.configure.UserId;
import cn.mitanor.merchant.view.LoginActivity;
import cn.mitanor.merchant.view.dialog.dg.shopping.IsLoginDialog;
import cn.mitanor.merchant.view.fragment.FragmentMain;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;
import java.util.Map;

public class DiscountAdapter extends RecyclerView.Adapter<DiscountAdapter.Myholder> {
    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    private DiscountAdapter.Click mClick;
    /**
     * Assigned on every bind. The click listeners read it, and they can fire only after some bind
     * has set it.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Built on the first tap made without a login and reused for every later such tap in this
     * adapter.
     */
    private IsLoginDialog loginDialog; //是否登录dialog
    /**
     * Shared by all rows, and last written by whichever bind or tap ran most recently.
     */
    private String userId;

    public DiscountAdapter(FragmentActivity mContext, List<Map<String, Object>> mDatas, DiscountAdapter.Click mClick) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mClick = mClick;
    }

    @Override
    public DiscountAdapter.Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_discount, parent, false);
        DiscountAdapter.Myholder myholder = new DiscountAdapter.Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(final DiscountAdapter.Myholder holder, final int position) {
        if (mDatas.get(position).get("image") != null && mDatas.get(position).get("image").toString().length() != 0) {
            // Unlike the other image loads here, this one keeps the memory cache and applies no
            // transform.
            Glide.with(mContext).load(mDatas.get(position).get("image").toString()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.dis_image);
        } else {
            // The pending request is cleared first so that a late load cannot replace the logo on
            // a reused row.
            Glide.clear(holder.dis_image);
            holder.dis_image.setImageResource(R.mipmap.hongbailogo);
        }
        if (mDatas.get(position).get("text") != null && mDatas.get(position).get("text").toString().length() != 0) {
            holder.dis_text.setText(mDatas.get(position).get("text").toString());
        } else {
            holder.dis_text.setText("");
        }

        // Every bind rewrites both static fields with the stored id, so they follow the stored
        // value whenever any row is bound.
        sharedPreferences = mContext.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        userId = sharedPreferences.getString("userId", "");
        UserId.userIdFeng = userId;
        FragmentMain.userId = userId;

        holder.ite_dis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored id is read again when the tap happens, so a login made after the
                // last bind is seen.
                userId = sharedPreferences.getString("userId", "");
                if (!userId.equals("")) {
                    // The index passed on is the position captured at bind time through the final
                    // parameter.
                    mClick.onClick(view, position);
                } else {
                    if (loginDialog == null) {
                        loginDialog = new IsLoginDialog(mContext);
                    }
                    // The dialog's button listener is installed again on each tap made without a
                    // login, always with the same action.
                    loginDialog.setOnClickDialog(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LoginActivity.newIntent(mContext);
                            loginDialog.dismiss();
                        }
                    });
                    loginDialog.show();

                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Caches the row container, which is the tap target, and its image and caption.
     */
    static class Myholder extends RecyclerView.ViewHolder {
        private LinearLayout ite_dis;
        private ImageView dis_image;
        private TextView dis_text;

        public Myholder(View itemView) {
            super(itemView);
            ite_dis = (LinearLayout) itemView.findViewById(R.id.ite_dis);
            dis_image = (ImageView) itemView.findViewById(R.id.dis_image);
            dis_text = (TextView) itemView.findViewById(R.id.dis_text);

        }
    }

    public interface Click {
        void onClick(View view, int position );

    }
}
