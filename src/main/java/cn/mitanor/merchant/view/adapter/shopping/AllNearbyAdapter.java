/*
 * Binds a list of offer records, each a map of string keys to values, into rows of the
 * item_all_nearby layout. onBindViewHolder reads the row's map by key and picks which badges and
 * buttons are visible from the status value. It then fills the name, prices and counts, starts an
 * image load, and wires two click listeners that report the bound position through the Click
 * callback. The list is kept by reference, so rows only refresh after a notify call on the
 * adapter. A null list counts as empty.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.graphics.Paint;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.utils.AutoFitTextView;
import cn.mitanor.utils.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;
import java.util.Map;

public class AllNearbyAdapter extends RecyclerView.Adapter<AllNearbyAdapter.Myholder> {
private FragmentActivity mContext;
/**
 * Each map is one row. The keys read are status, leaveNum, totalNum, name, present, original and
 * headImage, and each value is shown through its toString.
 */
private List<Map<String,Object>> mDatas;//数据源
/**
 * Receives row clicks and clicks on the reserve button. It is called with no null check, so it
 * must be non-null once rows are bound.
 */
private Click mClick;
public AllNearbyAdapter(FragmentActivity mContext, List<Map<String, Object>> datas,AllNearbyAdapter.Click click) {
        this.mContext = mContext;
        this.mDatas = datas;
        this.mClick = click;
        }
@Override
public AllNearbyAdapter.Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        //获取View对象
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_all_nearby, parent, false);
        AllNearbyAdapter.Myholder myholder = new AllNearbyAdapter.Myholder(view);
        return myholder;
        }

@Override
public void onBindViewHolder(final AllNearbyAdapter.Myholder holder, final int position) {
    // The status block runs only for a non-null, non-empty status; otherwise no badge view changes
    // visibility. Status "1", status "2" and any other value each show their own set of views.
    if(mDatas.get(position).get("status")!=null&&mDatas.get(position).get("status").toString().length()!=0){
        if(mDatas.get(position).get("status").toString().equals("1")){
            holder.huodongImage.setVisibility(View.VISIBLE);
            holder.zhengzaiqiangou.setVisibility(View.VISIBLE);
            holder.mashangyuyue.setVisibility(View.GONE);
            holder.totalNum.setVisibility(View.GONE);
            holder.qianggoujieshu.setVisibility(View.GONE);
            holder.yijieshu.setVisibility(View.GONE);
            // leaveNum is read here before the null check below, so status 1 rows need a leaveNum
            // value. This result only stands when totalNum is missing, because the comparison
            // further down sets yijieshu again.
            if(mDatas.get(position).get("leaveNum").toString().equals("0")){
                holder.yijieshu.setVisibility(View.VISIBLE);
            }else{
                holder.yijieshu.setVisibility(View.GONE);
            }
            if(mDatas.get(position).get("leaveNum")!=null&&mDatas.get(position).get("leaveNum").toString().length()!=0){
                holder.leftsum.setText(mDatas.get(position).get("leaveNum").toString());
                // The bar's maximum is totalNum and its fill is leaveNum, so it shows what is
                // left. For example, totalNum 20 and leaveNum 5 give a bar one quarter full. Both
                // values are parsed with parseInt, so they must be integer strings.
                holder.progress_bar_healthy.setMax(Integer.parseInt(mDatas.get(position).get("totalNum").toString()));
                holder.progress_bar_healthy.setProgress(Integer.parseInt(mDatas.get(position).get("leaveNum").toString()));
            }
            if(mDatas.get(position).get("totalNum")!=null&&mDatas.get(position).get("totalNum").toString().length()!=0){
                holder.rightsum.setText("/"+mDatas.get(position).get("totalNum").toString());
                // When totalNum is present, this comparison decides yijieshu last. totalNum 10
                // with leaveNum 10 shows it, while totalNum 10 with leaveNum 0 hides it, even
                // though the check above had shown it.
                if(Integer.parseInt(mDatas.get(position).get("totalNum").toString())==Integer.parseInt(mDatas.get(position).get("leaveNum").toString())){
                    holder.yijieshu.setVisibility(View.VISIBLE);
                }else{
                    holder.yijieshu.setVisibility(View.GONE);
                }
            }
        }else if(mDatas.get(position).get("status").toString().equals("2")){
            holder.mashangyuyue.setVisibility(View.VISIBLE);
            holder.totalNum.setVisibility(View.VISIBLE);
            if(mDatas.get(position).get("totalNum")!=null&&mDatas.get(position).get("totalNum").toString().length()!=0){
                holder.totalNum.setText("共"+mDatas.get(position).get("totalNum").toString()+"份");
            }
            if(mDatas.get(position).get("leaveNum").toString().equals("0")){
                holder.yijieshu.setVisibility(View.VISIBLE);
            }else{
                holder.yijieshu.setVisibility(View.GONE);
            }
            holder.huodongImage.setVisibility(View.GONE);
            holder.zhengzaiqiangou.setVisibility(View.GONE);
            holder.qianggoujieshu.setVisibility(View.GONE);
            // This is set last in the branch, so yijieshu ends hidden for status 2 whatever
            // leaveNum holds.
            holder.yijieshu.setVisibility(View.GONE);

        }else{
            holder.qianggoujieshu.setVisibility(View.VISIBLE);
            holder.yijieshu.setVisibility(View.VISIBLE);
            holder.totalNum.setVisibility(View.VISIBLE);
            if(mDatas.get(position).get("totalNum")!=null&&mDatas.get(position).get("totalNum").toString().length()!=0){
                holder.totalNum.setText("共"+mDatas.get(position).get("totalNum").toString()+"份");
            }
            holder.mashangyuyue.setVisibility(View.GONE);
            holder.huodongImage.setVisibility(View.GONE);
            holder.zhengzaiqiangou.setVisibility(View.GONE);
        }
    }
    // Each field below is written only when present and non-empty; otherwise the view keeps the
    // text it had.
    if(mDatas.get(position).get("name")!=null&&mDatas.get(position).get("name").toString().length()!=0){
        holder.cutShopName.setText(mDatas.get(position).get("name").toString());
    }
    if(mDatas.get(position).get("present")!=null&&mDatas.get(position).get("present").toString().length()!=0){
        holder.cutMoney.setText("¥ "+mDatas.get(position).get("present").toString());
    }
    if(mDatas.get(position).get("original")!=null&&mDatas.get(position).get("original").toString().length()!=0){
        holder.originalPrice.setText("¥ "+mDatas.get(position).get("original").toString());
        // The strike-through flag is ORed into the existing paint flags, so other flags stay set.
        // Nothing in this method clears it.
        holder.originalPrice.getPaint().setFlags(holder.originalPrice.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
    }
    if(mDatas.get(position).get("headImage")!=null&&mDatas.get(position).get("headImage").toString().length()!=0){
        // Loads the image as a bitmap, skipping Glide's memory cache but caching on disk. It
        // center-crops first and then rounds with GlideRoundTransform, and shows the hongbailogo
        // mipmap if the load fails. With no headImage, no load starts.
        Glide.with(mContext)
                .load(mDatas.get(position).get("headImage").toString())
                .asBitmap()
                .skipMemoryCache( true )
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext,4))
                .error(R.mipmap.hongbailogo)
                .into(holder.cutshopImage);
    }
    // Both listeners capture the position passed to this bind and keep reporting that index until
    // the row is bound again.
    holder.item_nearby.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mClick.onClick(view,position);
        }
    });
    holder.mashangyuyue.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mClick.onClickmashangyuyue(view,position);
        }
    });
}

@Override
public int getItemCount() {
        // A null list gives zero rows.
        return mDatas!=null?mDatas.size():0;
        }

/**
 * Implemented by the owner of the list. The int passed is the adapter position of the row.
 */
public interface Click{
    public void onClick(View view,int  position);
   //立即预约
    public void onClickmashangyuyue(View view,int  position);
}
/**
 * Finds each child view once when the row is created, so binds do not search the view tree again.
 */
static class Myholder extends RecyclerView.ViewHolder{
        //立即预约
        TextView mashangyuyue;
        TextView totalNum;
        LinearLayout zhengzaiqiangou;
        TextView qianggoujieshu;
        RelativeLayout yijieshu;
        RelativeLayout item_nearby;
        ProgressBar progress_bar_healthy;
        ImageView cutshopImage;
        ImageView huodongImage;
        AutoFitTextView cutShopName;
        TextView cutType;
        TextView cutMoney;
        TextView originalPrice;
        TextView leftsum;
        TextView rightsum;
public Myholder(View itemView) {
        super(itemView);
    mashangyuyue=(TextView)itemView.findViewById(R.id.mashangyuyue);
    totalNum=(TextView)itemView.findViewById(R.id.totalNum);
    zhengzaiqiangou=(LinearLayout)itemView.findViewById(R.id.zhengzaiqiangou);
    qianggoujieshu=(TextView)itemView.findViewById(R.id.qianggoujieshu);
    yijieshu=(RelativeLayout)itemView.findViewById(R.id.yijieshu);
    item_nearby=(RelativeLayout)itemView.findViewById(R.id.item_nearby);
    progress_bar_healthy=(ProgressBar)itemView.findViewById(R.id.progress_bar_healthy);
        cutshopImage=(ImageView)itemView.findViewById(R.id.cutshopImage);
        huodongImage=(ImageView)itemView.findViewById(R.id.huodongImage);
        cutShopName=(AutoFitTextView)itemView.findViewById(R.id.cutShopName);
        cutType=(TextView)itemView.findViewById(R.id.cutType);
        cutMoney=(TextView)itemView.findViewById(R.id.cutMoney);
        originalPrice=(TextView)itemView.findViewById(R.id.originalPrice);
        leftsum=(TextView)itemView.findViewById(R.id.leftsum);
        rightsum=(TextView)itemView.findViewById(R.id.rightsum);
        }
        }
        }
