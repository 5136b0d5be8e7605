/*
 * Renders rows from maps in the m_merchant4 layout, each showing an image from "pic" and a title.
 * Tapping a row either reports the row's "id" to AddReadPersenter and opens its "content" as a web
 * page or as text, or shows a login dialog if no user id is set. The adapter is the presenter's
 * V_AddRead view, and read results come back to the callbacks at the end of the class.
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
 * Adapter and V_AddRead view in one object, so the presenter created while binding calls back into
 * this class.
 */
public class Merchant4Adapter extends RecyclerView.Adapter<Merchant4Adapter.Myholder> implements V_AddRead{

    private FragmentActivity     mContext;
    private List<Map<String,Object>> mDatas;
    private Click                mClick;
    /**
     * Created lazily on the first signed-out tap and then shared by all rows.
     */
    IsLoginDialog loginDialog;
    public AddReadPersenter addReadPersenter;

    public interface Click{
        void onClickMerchant4(View v, int position);
    }

    public Merchant4Adapter(FragmentActivity context, List<Map<String,Object>> datas, Click click){
        this.mContext = context;
        this.mDatas = datas;
        this.mClick = click;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates m_merchant4 against the parent without attaching it, as RecyclerView adds the
        // view itself.
        View v = LayoutInflater.from(mContext).inflate(R.layout.m_merchant4, parent, false);
        Myholder holder = new Myholder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {
        // Replaced on every bind; taps use whichever presenter is in the field at that moment.
        addReadPersenter = new AddReadPersenter(this);

        // Skipped when "pic" is null or empty, so a recycled holder can still show the previous
        // row's image.
        if(mDatas.get(position).get("pic") != null && mDatas.get(position).get("pic").toString().length() != 0) {
            // Bypasses the memory cache, caches all variants on disk, applies a center crop
            // followed by rounded corners of radius 4, and falls back to hongbailogo on error.
            Glide.with(mContext)
                    .load(mDatas.get(position).get("pic").toString())
                    .asBitmap()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CenterCrop(mContext),new GlideRoundTransform(mContext, 4))
                    .error(R.mipmap.hongbailogo)
                    .into(holder.merchantImage4);
        }
        // Only the title is shown as text in this row; "createTime" and "num" are not read here.
        if(mDatas.get(position).get("title") != null && mDatas.get(position).get("title").toString().length() != 0){
            holder.merchantName4.setText(mDatas.get(position).get("title").toString());
        }
        holder.linMerchant4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty FragmentMain.userId counts as not signed in. "id" is read without a
                // null check and must be present; a missing "content" or "title" is passed as "".
                if(!FragmentMain.userId.equals("")){
                    addReadPersenter.getAddRead(mDatas.get(position).get("id").toString());
                    // Any value starting with "http", "https" included, opens in H5Activity;
                    // everything else, "" included, goes to TextActivity.
                    if(Objects.toString(mDatas.get(position).get("content"), "").startsWith("http")) {
                        H5Activity.newIntent(mContext, Objects.toString(mDatas.get(position).get("content"), ""), Objects.toString(mDatas.get(position).get("title"), ""));
                    }else {
                        TextActivity.newIntent(mContext, Objects.toString(mDatas.get(position).get("content"), ""), Objects.toString(mDatas.get(position).get("title"), ""));
                    }
                }else {
                    if (loginDialog == null) {
                        loginDialog = new IsLoginDialog(mContext);
                    }
                    // Each tap sets the button listener again, so only the latest one is kept; it
                    // starts LoginActivity and then dismisses the dialog.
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
        // Treats a null list as empty.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Holds the row's views, found once at inflation time.
     */
    static class Myholder extends RecyclerView.ViewHolder
    {
        ImageView merchantImage4;
        TextView merchantName4;
        LinearLayout linMerchant4;

        public Myholder(View itemView) {
            super(itemView);
            linMerchant4   = (LinearLayout) itemView.findViewById(R.id.linMerchant4);
            merchantName4  = (TextView) itemView.findViewById(R.id.merchantName4);
            merchantImage4 = (ImageView) itemView.findViewById(R.id.merchantImage4);
        }
    }

    /**
     * Called by AddReadPersenter on a successful read report; nothing is done with the result
     * here.
     */
    @Override
    public void getAddRead_success(String ls_bean) {

    }

    @Override
    public void getAddRead_fail(int errorcode, String message) {

    }
}
