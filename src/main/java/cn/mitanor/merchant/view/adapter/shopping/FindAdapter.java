/*
 * Binds feed posts to cards in a RecyclerView, one map per card, showing the title, author
 * nickname and avatar, like count, like state and a cover image with a read count. The cover's
 * height is recomputed on every bind from the post's stored size, scaled for half the screen
 * width. Taps on the card call Click.onClick. Taps on the like box call Click.onClick1, which is
 * handed the box and the like-count view. The caller's list is read by reference.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.utils.CircleImageView;
import cn.mitanor.utils.CustomRoundAngleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.my.fakerti.util.loadimage.util.ImageLoader;

import java.util.List;
import java.util.Map;

public class FindAdapter extends RecyclerView.Adapter<FindAdapter.Myholder> {
    /**
     * Last parsed image size, kept across binds. A row without width or height reuses the values
     * from the last row that had them, and both start at 0.0.
     */
    private double width;
    private double height;

    public FindAdapter(FragmentActivity context, List<Integer> ls_height, List<Map<String, Object>> mDatas, Click mClick) {
        mContext = context;
        this.heights = ls_height;
        this.mDatas = mDatas;
        this.mClick=mClick;
        // The ImageLoader instance is kept in mImageLoader, while the images in onBindViewHolder
        // are loaded through Glide.
        mImageLoader = ImageLoader.getInstance(3, ImageLoader.Type.LIFO);
    }

    private ImageLoader mImageLoader;
    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    private Click mClick;
    private List<Integer> heights;

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
         View view = LayoutInflater.from(mContext).inflate(R.layout.item_recomment_3, parent, false);
         Myholder myholder = new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {
        // readNum goes into item_frag_recommend_name, which is shown or hidden together with the
        // cover image below.
        if (mDatas.get(position).get("readNum") != null && mDatas.get(position).get("readNum").toString().length() != 0) {
            holder.item_frag_recommend_name.setText(mDatas.get(position).get("readNum").toString());
        }
        if (mDatas.get(position).get("title") != null && mDatas.get(position).get("title").toString().length() != 0) {
            holder.title.setText(mDatas.get(position).get("title").toString());
        }
        if (mDatas.get(position).get("nickName") != null && mDatas.get(position).get("nickName").toString().length() != 0) {
            holder.userName.setText(mDatas.get(position).get("nickName").toString());
        }
        if (mDatas.get(position).get("likeNum") != null && mDatas.get(position).get("likeNum").toString().length() != 0) {
            holder.likeNum.setText(mDatas.get(position).get("likeNum").toString() + "");
        }
        // With a cover URL, both the image and its read-count label are shown; without one, both
        // are set to GONE and take no space in the layout.
        if (mDatas.get(position).get("url") != null && mDatas.get(position).get("url").toString().length() != 0) {
            Glide.with(mContext)
                    .load(mDatas.get(position).get("url").toString())
                    .into(holder.item_frag_recommend_image);
            holder.item_frag_recommend_image.setVisibility(View.VISIBLE);
            holder.item_frag_recommend_name.setVisibility(View.VISIBLE);
        } else {
            holder.item_frag_recommend_image.setVisibility(View.GONE);
            holder.item_frag_recommend_name.setVisibility(View.GONE);
        }
        // There is no else branch, so a recycled holder keeps the previous avatar when this row
        // has no headImage.
        if (mDatas.get(position).get("headImage") != null && mDatas.get(position).get("headImage").toString().length() != 0) {
            Glide.with(mContext).load(mDatas.get(position).get("headImage").toString())
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.circleImageView);
        }
        // Every row must carry ifLike. The value is compared with the string "true", so only a
        // String "true" checks the box; a Boolean true does not.
        if (mDatas.get(position).get("ifLike").equals("true")) {
            holder.findZan.setChecked(true);//true 已点赞  false 未点赞
        } else {
            holder.findZan.setChecked(false);
        }
        holder.findZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClick.onClick1(view, position, holder.findZan,holder.likeNum);
            }
        });

        //设置 图片 width 和 heigth
        DisplayMetrics dm1 = mContext.getResources().getDisplayMetrics();
        // Screen size in pixels; only the width is used below.
        double height1 = dm1.heightPixels;
        double width1 = dm1.widthPixels;
        // Integer.parseInt throws NumberFormatException when the stored value is not a whole
        // number, such as "12.5".
        if (mDatas.get(position).get("height") != null && mDatas.get(position).get("height").toString().length() != 0) {
            height = Integer.parseInt(mDatas.get(position).get("height").toString());
        }
        if (mDatas.get(position).get("width") != null && mDatas.get(position).get("width").toString().length() != 0) {
            width = Integer.parseInt(mDatas.get(position).get("width").toString());
        }
        // Scales the image's height by the ratio of half the screen width to the image's width.
        // Example: an image 800 wide and 600 high on a 1080-pixel-wide screen gives 600 / 800 *
        // 540 = 405 pixels. While width is still 0.0, the quotient is NaN or infinity, which the
        // int cast turns into 0 or Integer.MAX_VALUE.
        double Height2 = height / width * (width1 / 2);
        ViewGroup.LayoutParams layoutParams = holder.item_frag_recommend_image.getLayoutParams();
        layoutParams.height = (int) Height2;

        // The whole card reports taps through Click.onClick with this row's position.
        holder.findLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClick.onClick(view,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    static class Myholder extends RecyclerView.ViewHolder {
        private CircleImageView circleImageView;
        private TextView likeNum;
        private TextView title;
        private TextView userName;
        private CheckBox findZan;
        private CustomRoundAngleImageView item_frag_recommend_image;
        private TextView item_frag_recommend_name;
        private CardView findLin;

        public Myholder(View itemView) {
            super(itemView);
            circleImageView = (CircleImageView) itemView.findViewById(R.id.circleImageView);
            findLin = (CardView) itemView.findViewById(R.id.findLin);
            title = (TextView) itemView.findViewById(R.id.title);
            likeNum = (TextView) itemView.findViewById(R.id.likeNum);
            findZan = (CheckBox) itemView.findViewById(R.id.findZan);
            item_frag_recommend_image = (CustomRoundAngleImageView) itemView.findViewById(R.id.item_frag_recommend_image);
            item_frag_recommend_name = (TextView) itemView.findViewById(R.id.item_frag_recommend_name);
            userName = (TextView) itemView.findViewById(R.id.userName);
        }
    }

    //开放接口给使用者
    public interface Click {
        /**
         * onClick1 receives the like box and the like-count view so the owner can change the check
         * state and the count without a rebind.
         */
        void onClick(View v, int position);
        void onClick1(View v, int position, CheckBox findZan,TextView likeNum);
    }
}
