/*
 * Renders rows from maps in the m_merchant3 layout, each showing an image from "pic", a title, a
 * "createTime" and a "num" value. Tapping a row branches on FragmentMain.userId: with a user id
 * set, it reports the row's "id" to AddReadPersenter and opens the "content" value in H5Activity
 * or TextActivity. Without one, it shows a login dialog whose button starts LoginActivity. The
 * adapter is itself the presenter's V_AddRead view, so read results return to the two callbacks at
 * the end of the class.
 */
package cn.mitanor.merchant.view.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import cn.mitanor.utils.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Serves as both the RecyclerView adapter and the view that AddReadPersenter reports to, since the
 * presenter is built with this adapter.
 */
public class Merchant3Adapter extends RecyclerView.Adapter<Merchant3Adapter.Myholder> implements V_AddRead{

    /**
     * A FragmentActivity, used to inflate rows, to load images with Glide, and as the context for
     * starting activities and building the dialog.
     */
    private FragmentActivity     mContext;
    /**
     * The caller's list is kept by reference, so rows follow whatever the caller puts in it.
     */
    private List<Map<String,Object>> mDatas;
    private Click                mClick;
    /**
     * Built on the first tap by a signed-out user, then reused for every later tap on any row.
     */
    IsLoginDialog loginDialog;
    public AddReadPersenter addReadPersenter;

    public interface Click{
        void onClickMerchant3(View v, int position);
    }

    public Merchant3Adapter(FragmentActivity context, List<Map<String,Object>> datas, Click click){
        this.mContext = context;
        this.mDatas = datas;
        this.mClick = click;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false applies the parent's layout params, but leaves adding the
        // view to RecyclerView.
        View v = LayoutInflater.from(mContext).inflate(R.layout.m_merchant3, parent, false);
        Myholder holder = new Myholder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {
        // A new presenter is assigned on every bind; the click handler reads the field when
        // tapped, so it uses the most recently bound one.
        addReadPersenter = new AddReadPersenter(this);

        // Each view is written only when its value is non-null and non-empty; otherwise a recycled
        // holder keeps what it showed for its earlier row.
        if(mDatas.get(position).get("pic") != null && mDatas.get(position).get("pic").toString().length() != 0) {
            // The memory cache is skipped, so each bind decodes again from the disk cache or the
            // network. ALL keeps both source and transformed images on disk, the image is
            // center-cropped and then given rounded corners of radius 4, and hongbailogo is shown
            // if loading fails.
            Glide.with(mContext)
                    .load(mDatas.get(position).get("pic").toString())
                    .asBitmap()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CenterCrop(mContext),new GlideRoundTransform(mContext, 4))
                    .error(R.mipmap.hongbailogo)
                    .into(holder.merchantImage3);
        }
        if(mDatas.get(position).get("title") != null && mDatas.get(position).get("title").toString().length() != 0){
            holder.merchantName3.setText(mDatas.get(position).get("title").toString());
        }
        if(mDatas.get(position).get("createTime") != null && mDatas.get(position).get("createTime").toString().length() != 0){
            holder.merchantTime3.setText(mDatas.get(position).get("createTime").toString());
        }
        if(mDatas.get(position).get("num") != null && mDatas.get(position).get("num").toString().length() != 0){
            holder.merchantBrowse3.setText(mDatas.get(position).get("num").toString());
        }
        // A tap reads "id" with no null check, so every row must carry it. A missing "content" or
        // "title" is passed on as "".
        holder.linMerchant3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty userId counts as signed out; userId itself must be non-null because
                // equals is called on it.
                if(!FragmentMain.userId.equals("")){
                    addReadPersenter.getAddRead(mDatas.get(position).get("id").toString());
                    // The prefix test also accepts "https" links; any other value, including "",
                    // is opened in TextActivity as plain content.
                    if(Objects.toString(mDatas.get(position).get("content"), "").startsWith("http")) {
                        H5Activity.newIntent(mContext, Objects.toString(mDatas.get(position).get("content"), ""), Objects.toString(mDatas.get(position).get("title"), ""));
                    }else {
                        TextActivity.newIntent(mContext, Objects.toString(mDatas.get(position).get("content"), ""), Objects.toString(mDatas.get(position).get("title"), ""));
                    }
                }else {
                    if (loginDialog == null) {
                        loginDialog = new IsLoginDialog(mContext);
                    }
                    // The listener is set again on each tap, replacing the earlier one; it opens
                    // the login screen and then closes the dialog.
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
        // A null list yields zero rows instead of failing.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Looks up each row's views once when the layout is inflated, so binding only sets their
     * content.
     */
    static class Myholder extends RecyclerView.ViewHolder
    {
        ImageView merchantImage3;
        TextView merchantBrowse3;
        TextView merchantName3;
        TextView merchantTime3;
        LinearLayout linMerchant3;

        public Myholder(View itemView) {
            super(itemView);
            linMerchant3   = (LinearLayout) itemView.findViewById(R.id.linMerchant3);
            merchantName3  = (TextView) itemView.findViewById(R.id.merchantName3);
            merchantTime3  = (TextView) itemView.findViewById(R.id.merchantTime3);
            merchantBrowse3  = (TextView) itemView.findViewById(R.id.merchantBrowse3);
            merchantImage3 = (ImageView) itemView.findViewById(R.id.merchantImage3);
        }
    }

    @Override
    public void getAddRead_success(String ls_bean) {

    }

    @Override
    public void getAddRead_fail(int errorcode, String message) {

    }
}
