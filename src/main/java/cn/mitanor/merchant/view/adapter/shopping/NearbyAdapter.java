/*
 * Shows nearby entries (image and text from the keys image and text) in a RecyclerView and
 * forwards row taps to a Click callback, but only for a logged-in user. Each bind reads the saved
 * userId from preferences, stores it in a field shared by all rows, and copies it into two static
 * fields used elsewhere. A tap with an empty id opens a login prompt dialog instead, and that
 * dialog's button launches LoginActivity.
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

public class NearbyAdapter extends RecyclerView.Adapter<NearbyAdapter.Myholder>{
    private FragmentActivity mContext;
    private List<Map<String,Object>> mDatas;
    private Click mClick;
    public NearbyAdapter(FragmentActivity context, List<Map<String,Object>> datas,Click click){
        this.mContext=context;
        this.mDatas=datas;
        this.mClick=click;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_nearby, parent, false);
        Myholder myholder=new Myholder(view);
        return myholder;
    }
    /**
     * Shared by all rows: one lazily built login dialog, the preferences handle, and the user id
     * from the most recent bind.
     */
    private   IsLoginDialog loginDialog;
    private SharedPreferences sharedPreferences;
    private String userId;
    @Override
    public void onBindViewHolder(Myholder holder, final int position) {
        // Only a non-empty image URL is loaded. Unlike the other adapters, this load does not skip
        // the memory cache and applies no transform.
        if (mDatas.get(position).get("image")!=null&&mDatas.get(position).get("image").toString().length()!=0){
            Glide.with(mContext).load(mDatas.get(position).get("image").toString())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.dis_image);
        }
        if (mDatas.get(position).get("text")!=null&&mDatas.get(position).get("text").toString().length()!=0){
            holder.dis_text.setText(mDatas.get(position).get("text").toString());
        }
        // Each bind rereads userId from the user_info preferences, with an empty string when it is
        // absent. It then copies the value into UserId.userIdFeng and FragmentMain.userId, so
        // those follow the stored login.
        sharedPreferences = mContext.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        userId = sharedPreferences.getString("userId", "");
        UserId.userIdFeng = userId;
        FragmentMain.userId = userId;
        // The listener reads the userId field at tap time, which holds whatever the most recent
        // bind of any row stored. A non-empty id forwards the tap; an empty id shows the login
        // prompt.
        holder.ite_dis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //未登录时弹出登录提示
                if (!userId.equals("")) {
                    mClick.onClick(v,position);
                } else {
                    // The dialog is built on the first tap without login and reused afterwards.
                    // Its button listener is set again on each tap; it opens LoginActivity and
                    // then dismisses the dialog.
                    if (loginDialog == null) {
                        loginDialog = new IsLoginDialog(mContext);
                    }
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
        return mDatas!=null?mDatas.size():0;
    }
    /**
     * Called only when a user id is present, with the tapped view and the row's bind-time
     * position.
     */
    public interface Click{
        public void onClick(View v,int position);
    }

    static class Myholder extends RecyclerView.ViewHolder{
        private LinearLayout ite_dis;
        private ImageView dis_image;
        private TextView dis_text;
        public Myholder(View itemView) {
            super(itemView);
            ite_dis=(LinearLayout) itemView.findViewById(R.id.ite_dis);
            dis_image=(ImageView)itemView.findViewById(R.id.dis_image);
            dis_text=(TextView)itemView.findViewById(R.id.dis_text);
        }
    }
}
