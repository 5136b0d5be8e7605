/*
 * Shows a RecyclerView list of group-buy material rows from the caller's list of Maps and forwards
 * row and share taps to a Click callback. Each bind sets the product name, head image and amount
 * from the keys name, headImage and present. Each bind also replaces both listeners, so a recycled
 * holder reports its current position.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.utils.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;
import java.util.Map;

/**
 * 拼团素材
 */
public class MyMaterialGroupAdapter extends RecyclerView.Adapter<MyMaterialGroupAdapter.Myholder>{
    private FragmentActivity mContext;
    private List<Map<String,Object>> mDatas;
    private Click mClick;

    /**
     * onClick fires for the product area and onClickShare for the share area. Both get the
     * position the row had when it was bound.
     */
    public interface Click {
        void onClick(View view, int position);
        void onClickShare(View view, int position);
    }
    public MyMaterialGroupAdapter(FragmentActivity context, List<Map<String,Object>> datas, Click click){
        this.mContext=context;
        this.mDatas=datas;
        this.mClick=click;
    }
    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_material_group, parent, false);
        Myholder myholder=new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(Myholder holder, final int position) {
        // Every displayed field is written in both branches, so a recycled holder never keeps the
        // previous row's name, image or amount.
        if (mDatas.get(position).get("name")!=null&&mDatas.get(position).get("name").toString().length()!=0){
            holder.goodsName.setText(mDatas.get(position).get("name").toString());//产品名称
        }else {
            holder.goodsName.setText("");
        }
        if (mDatas.get(position).get("headImage")!=null&&mDatas.get(position).get("headImage").toString().length()!=0){
            // Memory cache is skipped and both original and transformed bitmaps go to disk. The
            // image is center-cropped, then rounded, with hongbailogo shown if loading fails.
            Glide.with(mContext).load(mDatas.get(position).get("headImage").toString()).asBitmap()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CenterCrop(mContext),new GlideRoundTransform(mContext,4))
                    .error(R.mipmap.hongbailogo)
                    .into(holder.icon);//产品图片
        }else {
            // Clearing cancels any load still pending for this view, so an earlier row's image
            // cannot arrive late. Setting null removes whatever image is showing.
            Glide.clear(holder.icon);
            holder.icon.setImageDrawable(null);
        }
        if (mDatas.get(position).get("present")!=null&&mDatas.get(position).get("present").toString().length()!=0){
            holder.goodsAmount.setText(mDatas.get(position).get("present").toString());//金额
        }else {
            holder.goodsAmount.setText("");
        }
        // itemGoods and reShare are separate tap targets inside the row, each with its own
        // callback method.
        holder.itemGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClick.onClick(v,position);
            }
        });
        holder.reShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClick.onClickShare(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas!=null?mDatas.size():0;
    }




    /**
     * Holds the inflated row's child views, looked up once per holder.
     */
    static class Myholder extends RecyclerView.ViewHolder{
        RelativeLayout reShare;
        private LinearLayout orderStateLin;
        private RelativeLayout itemGoods;
        private ImageView icon;
        private TextView goodsName;
        private TextView goodsAmount;
        private TextView goodCount;
        private TextView orderState;


        public Myholder(View itemView) {
            super(itemView);
            reShare=(RelativeLayout)itemView.findViewById(R.id.reShare);
            orderStateLin=(LinearLayout)itemView.findViewById(R.id.orderStateLin);
            itemGoods=(RelativeLayout)itemView.findViewById(R.id.itemGoods);
            icon=(ImageView)itemView.findViewById(R.id.icon);
            goodsName=(TextView)itemView.findViewById(R.id.goodsName);
            goodsAmount=(TextView)itemView.findViewById(R.id.goodsAmount);
            goodCount=(TextView)itemView.findViewById(R.id.goodCount);
            orderState=(TextView)itemView.findViewById(R.id.orderState);
        }
    }
}
