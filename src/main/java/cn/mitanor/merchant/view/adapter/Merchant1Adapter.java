/*
 * Lists merchant community posts, with each row showing a thumbnail, title, creation time and view
 * count taken from its map. When FragmentMain.userId is non-empty, tapping a row reports a read
 * for the post's id through AddReadPersenter. It then opens the post's content either as a web
 * page in H5Activity or as text in TextActivity. With an empty userId, the tap shows a dialog
 * leading to LoginActivity instead. The adapter itself is the V_AddRead view that receives the
 * presenter's results, and both of those callbacks do nothing.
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

public class Merchant1Adapter extends RecyclerView.Adapter<Merchant1Adapter.Myholder> implements V_AddRead{

    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    private Click mClick;// 社区专区点击
    /**
     * This is replaced on every bind. Click listeners read the field when tapped, so they use the
     * presenter made by the most recent bind, not the one made for their own row.
     */
    public AddReadPersenter addReadPersenter;
    /**
     * Created on the first tap without a user id and then reused for later taps on any row.
     */
    IsLoginDialog loginDialog;


    public Merchant1Adapter(FragmentActivity context, List<Map<String, Object>> mDatas, Click onClick) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.mClick = onClick;
    }


    public interface Click {
        void onClickMerchant1(View view, int position);
    }


    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.m_merchant1, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }


    @Override
    public void onBindViewHolder(Myholder holder, final int position) {

        //  创建阅读量上报
        addReadPersenter = new AddReadPersenter(this);

        //商户社区缩略图
        if (mDatas.get(position).get("pic") != null && mDatas.get(position).get("pic").toString().length() != 0) {
            Glide.with(mContext).load(mDatas.get(position).get("pic").toString()).asBitmap()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4))
                    .error(R.mipmap.hongbailogo).into(holder.merchantImage1);
        }
        // 商户社区图文名字
        if (mDatas.get(position).get("title") != null && mDatas.get(position).get("title").toString().length() != 0) {
            holder.merchantName1.setText(mDatas.get(position).get("title").toString());
        }
        // 商户社区时间
        if (mDatas.get(position).get("createTime") != null && mDatas.get(position).get("createTime").toString().length() != 0) {
            holder.merchantTime1.setText(mDatas.get(position).get("createTime").toString());
        }
        // 商户社区浏览量
        if (mDatas.get(position).get("num") != null && mDatas.get(position).get("num").toString().length() != 0) {
            holder.merchantBrowse1.setText(mDatas.get(position).get("num").toString());
        }

        // 点击前往
        holder.linMerchant1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // userId is read at tap time rather than bind time, so a login made after the list
                // is shown takes effect on the next tap.
                if(!FragmentMain.userId.equals("")){
                    // The read is reported before the new screen opens, and the id is converted
                    // with toString directly.
                    addReadPersenter.getAddRead(mDatas.get(position).get("id").toString());
                    // Content starting with "http" (which also covers "https") opens as a web
                    // page. Anything else, including missing content turned into an empty string,
                    // opens as text. The title falls back to an empty string the same way.
                    if(Objects.toString(mDatas.get(position).get("content"), "").startsWith("http")){
                        H5Activity.newIntent(mContext, Objects.toString(mDatas.get(position).get("content"), ""),Objects.toString(mDatas.get(position).get("title"), "")); // 打开外链
                    }else{
                        TextActivity.newIntent(mContext,Objects.toString(mDatas.get(position).get("content"), ""),Objects.toString(mDatas.get(position).get("title"), "")); // 打开文字
                    }
                }else {
                    if(loginDialog == null)
                        loginDialog = new IsLoginDialog(mContext);
                    // The button listener is set again on each tap. It opens LoginActivity and
                    // then dismisses the dialog.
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
     * Holds the three text views, the clickable container and the thumbnail, found once per
     * inflated row.
     */
    static class Myholder extends RecyclerView.ViewHolder {
        TextView merchantName1;// 商户专区 图文标题
        TextView merchantTime1;// 商户专区 时间
        TextView merchantBrowse1;// 商户专区 浏览量
        LinearLayout linMerchant1;// 商户专区 点击
        ImageView merchantImage1;// 默认商户专区图片

        public Myholder(View itemView) {
            super(itemView);
            merchantName1 = (TextView) itemView.findViewById(R.id.merchantName1);
            merchantTime1=(TextView)itemView.findViewById(R.id.merchantTime1);
            merchantBrowse1=(TextView)itemView.findViewById(R.id.merchantBrowse1);
            merchantImage1=(ImageView)itemView.findViewById(R.id.merchantImage1);
            linMerchant1=(LinearLayout)itemView.findViewById(R.id.linMerchant1);
        }
    }

    /**
     * The result is not used, so the view count shown in the row keeps its bound value after a
     * read.
     */
    @Override
    public void getAddRead_success(String ls_bean) {

    }

    @Override
    public void getAddRead_fail(int errorcode, String message) {

    }


}
