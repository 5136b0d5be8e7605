/*
 * Lays out a two-column feed of collected posts. Each item_the_collection row shows a cover image,
 * read count, title, author avatar and name, like count and a like CheckBox. onBindViewHolder
 * fills these from the map at the position, then sizes the cover to half the screen width times
 * the image's height-to-width ratio, so each card keeps the picture's proportions. Taps go back
 * through Click: onClick for the card, and onClick1 for the like box, which also receives the box
 * and the count view.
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

import java.util.List;
import java.util.Map;

public class TheCollectionAdapter extends RecyclerView.Adapter<TheCollectionAdapter.Myholder>  {
    // 上下文
    private FragmentActivity mContext;
    // 适配器的数据
    private List<Integer> heights;
    private List<Map<String,Object>> mDatas;
    //接口类成员变量
    private Click mClick;
    public interface Click {
        void onClick(View view, int position);
        void onClick1(View view, int position, CheckBox findZan, TextView likeNum);
    }
    /**
     * mDatas is read again at every bind, so it must hold at least getItemCount entries while the
     * list is shown.
     */
    public TheCollectionAdapter(FragmentActivity activity, List<Integer> heights,List<Map<String,Object>> mDatas, Click c){
        this.mContext = activity;
        this.mDatas = mDatas;
        this.heights = heights;
        this.mClick =c;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_the_collection, parent, false);
        Myholder myholder = new Myholder(view);
        return myholder;
    }

    /**
     * These are fields, not locals. They are reset to 0 for each row before its own "height" and
     * "width" are read.
     */
    private double height,width;

    @Override
    public void onBindViewHolder(final Myholder holder, final int position) {
        //加载,点击事件
        if (mDatas.get(position).get("readNum")!=null && mDatas.get(position).get("readNum").toString().length()!=0){
            holder.item_frag_recommend_name.setText(mDatas.get(position).get("readNum").toString());
        }
        if (mDatas.get(position).get("title")!=null && mDatas.get(position).get("title").toString().length()!=0){
            holder.title.setText(mDatas.get(position).get("title").toString());
        }
        if (mDatas.get(position).get("nickName")!=null && mDatas.get(position).get("nickName").toString().length()!=0){
            holder.userName.setText(mDatas.get(position).get("nickName").toString());
        }
        if (mDatas.get(position).get("likeNum")!=null && mDatas.get(position).get("likeNum").toString().length()!=0){
            holder.likeNum.setText(mDatas.get(position).get("likeNum").toString());
        }
        // The read count sits with the cover, so both are shown when there is a url and both are
        // set to GONE, taking no space, when there is none.
        if (mDatas.get(position).get("url")!=null && mDatas.get(position).get("url").toString().length()!=0){
            Glide.with(mContext)
                    .load(mDatas.get(position).get("url").toString())
                    .into(holder.item_frag_recommend_image);
            holder.item_frag_recommend_image.setVisibility(View.VISIBLE);
            holder.item_frag_recommend_name.setVisibility(View.VISIBLE);
        }else {
            holder.item_frag_recommend_image.setVisibility(View.GONE);
            holder.item_frag_recommend_name.setVisibility(View.GONE);
        }

        if (mDatas.get(position).get("headImage")!=null && mDatas.get(position).get("headImage").toString().length()!=0){
            Glide.with(mContext )
                    .load(mDatas.get(position).get("headImage").toString())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)      //设置缓存
                    .into(holder.circleImageView);
        }

        // The like state is set both ways on every bind, so a recycled row never carries over the
        // earlier post's state. "ifLike" must equal the text "true" to check the box; any other
        // value leaves it unchecked.
        if (mDatas.get(position).get("ifLike").equals("true")){
            holder.findZan.setChecked(true);
        }else {
            holder.findZan.setChecked(false);
        }

        //点赞
        holder.findZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClick.onClick1(v,position,holder.findZan,holder.likeNum);
            }
        });








        //获取手机的宽：像素
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        double hig = (double) dm.heightPixels;   // 屏幕高度（像素）
        double wid = (double) dm.widthPixels;

        // Both are fields, so without this zeroing a row that lacks a size would reuse the numbers
        // of the row bound before it.
        height = 0;
        width = 0;
        if (mDatas.get(position).get("height")!=null && mDatas.get(position).get("height").toString().length()!=0){
            // The size must be integer text: "400" parses, while a value such as "400.5" throws
            // NumberFormatException.
            height = (double)Integer.parseInt(mDatas.get(position).get("height").toString());
        }
        if (mDatas.get(position).get("width")!=null && mDatas.get(position).get("width").toString().length()!=0){
            width = (double)Integer.parseInt(mDatas.get(position).get("width").toString());
        }

        // On a screen 1080 pixels wide each column gets 540 pixels, the width the ratio below is
        // applied to.
        double imageWidth = wid/2.0 ; //  2 指的是每行显示2个item
        // An image 400 wide and 600 high gives a ratio of 1.5, so the height is 540 × 1.5 = 810.
        // If width is 0.0, the ratio is Infinity, or NaN when height is also 0. Without both sizes
        // the image keeps the height of the item layout instead.
        double de = height / width; //图片高宽比
        double imageHeight = imageWidth * de;

        // The view's own LayoutParams object is changed in place, so the new height takes effect
        // at the row's next layout pass.
        ViewGroup.LayoutParams layoutParams = holder.item_frag_recommend_image.getLayoutParams();
        if (width > 0 && height > 0) {
            layoutParams.height = (int) imageHeight;
        } else {
            // layoutImageHeight was read when the holder was created, before any bind could change
            // it, so this restores the height from the XML and not the last computed one.
            layoutParams.height = holder.layoutImageHeight;
        }



        // Each bind sets a new listener holding this position, so the card reports the position it
        // currently shows.
        holder.findLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mClick.onClick(v,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatas!=null?mDatas.size():0;
    }



    //定义内部类继承自ViewHolder
    static class Myholder extends RecyclerView.ViewHolder{
        private CircleImageView circleImageView;  //用户头像
        private CheckBox findZan;   //点赞
        private CardView findLin;
        private TextView title;     //标题
        private TextView likeNum;   //点赞数量
        private CustomRoundAngleImageView item_frag_recommend_image;// 图片
        private TextView item_frag_recommend_name;// 阅读数量
        private TextView userName;// 用户名
        private int layoutImageHeight;// 布局里图片的高度
        public Myholder(View itemView) {
            super(itemView);
            circleImageView = (CircleImageView) itemView.findViewById(R.id.circleImageView);
            findZan = (CheckBox) itemView.findViewById(R.id.findZan);
            findLin = (CardView) itemView.findViewById(R.id.findLin);
            title = (TextView) itemView.findViewById(R.id.title);
            likeNum = (TextView) itemView.findViewById(R.id.likeNum);
            item_frag_recommend_image = (CustomRoundAngleImageView) itemView.findViewById(R.id.item_frag_recommend_image);
            item_frag_recommend_name = (TextView) itemView.findViewById(R.id.item_frag_recommend_name);
            userName = (TextView) itemView.findViewById(R.id.userName);
            // Read once, here, because later binds overwrite the height in this same LayoutParams
            // object.
            layoutImageHeight = item_frag_recommend_image.getLayoutParams().height;
        }
    }
}
