/*
 * Lists merchant community posts whose "pic" value holds several comma-separated image URLs. These
 * are shown as a three-column staggered grid in a nested RecyclerView driven by AlbumAdapter.
 * Title, creation time and view count fill TextViews only when present and non-empty. A tap on any
 * album photo or on the row's LinearLayout reports a read for the post's id through
 * AddReadPersenter when FragmentMain.userId is non-empty, then opens the post. Without a user id,
 * both kinds of tap show one shared login dialog. Photo taps open TextActivity in every case,
 * while row taps choose H5Activity for content starting with "http".
 */
package cn.mitanor.merchant.view.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.presenter.sign.AddReadPersenter;
import cn.mitanor.merchant.presenter.sign.V.V_AddRead;
import cn.mitanor.merchant.view.LoginActivity;
import cn.mitanor.merchant.view.dialog.dg.shopping.IsLoginDialog;
import cn.mitanor.merchant.view.fragment.FragmentMain;
import cn.mitanor.merchant.view.web.H5Activity;
import cn.mitanor.merchant.view.web.TextActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Merchant2Adapter extends RecyclerView.Adapter<Merchant2Adapter.Myholder> implements V_AddRead {

    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    /**
     * Starts null and is reassigned to a new list on every bind before being filled. Each bind
     * therefore hands AlbumAdapter a fresh list rather than the previous row's list.
     */
    private List<Map<String,Object>> mUrlDatas;
    private Click mClick;// 社区专区点击
    /**
     * Replaced on every bind. Both tap handlers read this field when tapped, so they use the
     * presenter from the most recent bind.
     */
    public AddReadPersenter addReadPersenter;
    IsLoginDialog loginDialog;


    public Merchant2Adapter(FragmentActivity context, List<Map<String, Object>> mDatas, Click onClick) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.mClick = onClick;
    }


    public interface Click {
        void onClickMerchant2(View view, int position);
    }


    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.m_merchant2, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }


    @Override
    public void onBindViewHolder(Myholder holder, final int position) {

        //  创建阅读量上报
        addReadPersenter = new AddReadPersenter(this);

        // 显示图片及图片点击事件
        mUrlDatas = new ArrayList<>();
        if (mDatas.get(position).get("pic") != null && mDatas.get(position).get("pic").toString().length() != 0) {
            // Spaces are removed before splitting, and split drops trailing empty pieces. For
            // example, "a.jpg, b.jpg," becomes the two entries a.jpg and b.jpg, while an empty
            // piece between two commas stays as an empty URL.
            List<String> listUrl = Arrays.asList(mDatas.get(position).get("pic").toString().replace(" ", "").split(","));
            for (int i = 0; i < listUrl.size(); i++) {
                // Each URL is wrapped in its own map under the key "url", the shape of data passed
                // to AlbumAdapter.
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("url", listUrl.get(i));
                mUrlDatas.add(map);
            }

            // A new AlbumAdapter is built on every bind that has pictures. When pic is missing or
            // empty, none of this runs and the nested grid keeps whatever adapter it had before.
            AlbumAdapter adapter = new AlbumAdapter(mContext, mUrlDatas, new AlbumAdapter.Click() {
                @Override
                public void photoOnclickListener(String photoPath, View imageView) {
                    // The photo path and view are ignored. Any photo tap reports the read and
                    // opens the post as text, never as a web page, even when the content starts
                    // with "http".
                    if(!FragmentMain.userId.equals("")){
                        addReadPersenter.getAddRead(mDatas.get(position).get("id").toString());
                        TextActivity.newIntent(mContext, Objects.toString(mDatas.get(position).get("content"), ""), Objects.toString(mDatas.get(position).get("title"), "")); // 打开文字
                    }else {
                        if(loginDialog == null)
                            loginDialog = new IsLoginDialog(mContext);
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
            // Lays out three columns vertically. A new layout manager is set on each bind that has
            // pictures.
            holder.albumRecycler.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            holder.albumRecycler.setAdapter(adapter);
        }


        // 商户社区图文名字
        if (mDatas.get(position).get("title") != null && mDatas.get(position).get("title").toString().length() != 0) {
            // A missing or empty title, time or count leaves the matching TextView with its
            // earlier text.
            holder.merchantName2.setText(mDatas.get(position).get("title").toString());
        }
        // 商户社区时间
        if (mDatas.get(position).get("createTime") != null && mDatas.get(position).get("createTime").toString().length() != 0) {
            holder.merchantTime2.setText(mDatas.get(position).get("createTime").toString());
        }
        // 商户社区浏览量
        if (mDatas.get(position).get("num") != null && mDatas.get(position).get("num").toString().length() != 0) {
            holder.merchantBrowse2.setText(mDatas.get(position).get("num").toString());
        }

        // 点击前往
        holder.linMerchant2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // userId is read when tapped, so a login made after binding counts on the next
                // tap.
                if(!FragmentMain.userId.equals("")){
                    addReadPersenter.getAddRead(mDatas.get(position).get("id").toString());
                    // Content starting with "http" (which also covers "https") opens in
                    // H5Activity. Other content, including missing content turned into an empty
                    // string, opens in TextActivity.
                    if(Objects.toString(mDatas.get(position).get("content"), "").startsWith("http")){
                        H5Activity.newIntent(mContext, Objects.toString(mDatas.get(position).get("content"), ""),Objects.toString(mDatas.get(position).get("title"), "")); // 打开外链
                    }else{
                        TextActivity.newIntent(mContext, Objects.toString(mDatas.get(position).get("content"), ""), Objects.toString(mDatas.get(position).get("title"), "")); // 打开文字
                    }
                }else {
                    // One dialog instance serves both tap paths and all rows. It is created on
                    // first need, and its button listener is set again before each show.
                    if(loginDialog == null)
                        loginDialog = new IsLoginDialog(mContext);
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
        // A null list reports zero rows, so binding never reads it.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Both results are ignored, so merchantBrowse2 keeps its bound count after a read.
     */
    @Override
    public void getAddRead_success(String ls_bean) {

    }

    @Override
    public void getAddRead_fail(int errorcode, String message) {

    }

    /**
     * Finds the three text views, the clickable container and the nested album RecyclerView once
     * per inflated row.
     */
    static class Myholder extends RecyclerView.ViewHolder {
        TextView merchantName2;// 商户专区  图文标题
        TextView merchantTime2;// 商户专区 时间
        TextView merchantBrowse2;// 商户专区 浏览量
        LinearLayout linMerchant2;// 商户专区 点击

        RecyclerView albumRecycler;//显示图片点击事件

        public Myholder(View itemView) {
            super(itemView);
            linMerchant2=(LinearLayout)itemView.findViewById(R.id.linMerchant2);
            merchantName2=(TextView)itemView.findViewById(R.id.merchantName2);
            merchantTime2=(TextView)itemView.findViewById(R.id.merchantTime2);
            merchantBrowse2=(TextView)itemView.findViewById(R.id.merchantBrowse2);

            albumRecycler=(RecyclerView)itemView.findViewById(R.id.albumRecycler);

        }
    }


}
