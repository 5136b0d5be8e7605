/*
 * Shows team members as rows with a photo, a role-and-name label and an introduction that each row
 * can expand or collapse in place. onBindViewHolder first resets the row to collapsed, then
 * attaches a click listener to the row's LinearLayout that toggles the introduction's visibility
 * and arrow text. It then fills the texts and photo from the row's map. Views are looked up once
 * per holder in Myholder.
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
import cn.mitanor.utils.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;
import java.util.Map;

public class MembersAdapter extends RecyclerView.Adapter<MembersAdapter.Myholder> {

    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    private Click mClick;// 成员介绍点击
    /**
     * One flag serves the whole adapter, not each row. Every click flips it.
     */
    private boolean mIntroduce = true;

    /**
     * The list is kept by reference, so changes made to it appear only after the caller notifies
     * the adapter.
     */
    public MembersAdapter(FragmentActivity context, List<Map<String, Object>> mDatas, Click onClick) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.mClick = onClick;
    }


    public interface Click {
        void onClick(View view, int position);
    }


    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_members, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }


    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {
        // Every bind starts collapsed, so a recycled holder that was expanded for another member
        // does not open this one.
        holder.text.setText("了解详情 ▲");
        holder.membersIntroduce.setVisibility(View.GONE);

        // The listener uses the holder captured here, so it toggles the introduction and arrow of
        // whichever row that holder is currently showing.
        holder.linMenbersOnClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While this row is collapsed the click expands and shows ▼; otherwise it collapses and
                // shows ▲.
                if(holder.membersIntroduce.getVisibility() != View.VISIBLE){
                    holder.membersIntroduce.setVisibility(View.VISIBLE);
                    holder.text.setText("了解详情 ▼");
                }else{
                    holder.membersIntroduce.setVisibility(View.GONE);
                    holder.text.setText("了解详情 ▲");
                }
                mIntroduce = !mIntroduce;
            }
        });

        // 介绍
        if (mDatas.get(position).get("content") != null && mDatas.get(position).get("content").toString().length() != 0) {
            holder.membersIntroduce.setText(mDatas.get(position).get("content").toString());
        }
        // 名字
        if (mDatas.get(position).get("name") != null && mDatas.get(position).get("name").toString().length() != 0) {
            // A null role drops the prefix: role R with name N shows "R:N", and no role shows just
            // "N". Nothing is written when the name is missing or empty.
            Object role = mDatas.get(position).get("role");
            holder.membersName.setText((role != null ? role.toString() + ":" : "") + mDatas.get(position).get("name").toString());
        }
        // 照片
        if (mDatas.get(position).get("photo") != null && mDatas.get(position).get("photo").toString().length() != 0) {
            // Uses the same Glide settings as the other rows: disk cache only, center crop before
            // the rounded transform, and the logo on error. A missing or empty photo leaves the
            // ImageView unchanged.
            Glide.with(mContext).load(mDatas.get(position).get("photo").toString()).asBitmap()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 4))
                    .error(R.mipmap.hongbailogo).into(holder.membersIocn);
        }
    }


    @Override
    public int getItemCount() {
        // A null list reports zero rows, so binding never reads it.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Holds the five child views, found once when the row is inflated.
     */
    static class Myholder extends RecyclerView.ViewHolder {
        TextView text;// 展开/收起介绍
        ImageView membersIocn;// 头像
        LinearLayout linMenbersOnClick;// 点击文字
        TextView membersIntroduce;// 介绍
        TextView membersName;// 名字

        public Myholder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.text);
            membersIocn=(ImageView)itemView.findViewById(R.id.membersIocn);
            linMenbersOnClick=(LinearLayout)itemView.findViewById(R.id.linMenbersOnClick);
            membersIntroduce=(TextView)itemView.findViewById(R.id.membersIntroduce);
            membersName=(TextView)itemView.findViewById(R.id.membersName);
        }
    }


}
