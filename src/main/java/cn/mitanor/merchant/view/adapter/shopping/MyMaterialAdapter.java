/*
 * Shows a RecyclerView list of merchant material rows, each backed by one Map from the caller's
 * list, and forwards taps to a Click callback. onCreateViewHolder inflates item_my_material, and
 * Myholder looks up the child views once. onBindViewHolder then fills them from the map keys icon,
 * bargainId, couponId, name, board, cityName and distance, and attaches the tap listeners. The
 * adapter holds the caller's list itself, so edits to that list appear once the caller notifies
 * the adapter.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * 商家素材
 */
public class MyMaterialAdapter extends RecyclerView.Adapter<MyMaterialAdapter.Myholder>{
    private FragmentActivity mContext;
    private List<Map<String,Object>> mDatas;
    private Click mClick;
    /**
     * Implemented by the host screen. Both methods receive the tapped view and the adapter
     * position captured when the row was bound: onClick for the whole row, onClickShare for the
     * share area.
     */
    public interface Click{
        public void onClick(View v,int position);
        public void onClickShare(View v, int position);
    }
    public MyMaterialAdapter(FragmentActivity context, List<Map<String,Object>> datas,Click click){
        this.mContext=context;
        this.mDatas=datas;
        this.mClick=click;
    }

    @Override
    public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_my_material, parent, false);
        Myholder myholder=new Myholder(view);
        return myholder;
    }

    @Override
    public void onBindViewHolder(Myholder holder, final int position) {
        // A missing or empty icon skips the load. Glide skips its memory cache, so each bind reads
        // from the disk cache or the network. It stores both original and transformed bitmaps on
        // disk, center-crops before applying the rounded transform, and shows hongbailogo if the
        // load fails.
        if (mDatas.get(position).get("icon")!=null&&mDatas.get(position).get("icon").toString().length()!=0){
            Glide.with(mContext).load(mDatas.get(position).get("icon").toString()).asBitmap()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CenterCrop(mContext),new GlideRoundTransform(mContext,4))
                    .error(R.mipmap.hongbailogo)
                    .into(holder.image);
        }
        // bargainId and couponId each control their own tag. A non-empty string shows the tag. An
        // empty string sets GONE, so the tag takes no space in the row.
        if (!mDatas.get(position).get("bargainId").toString().equals("")){
            holder.cutType.setVisibility(View.VISIBLE);
        }else {
            holder.cutType.setVisibility(View.GONE);
        }
        if (!mDatas.get(position).get("couponId").toString().equals("")){
            holder.couponType.setVisibility(View.VISIBLE);
        }else {
            holder.couponType.setVisibility(View.GONE);
        }
        if (!mDatas.get(position).get("bargainId").toString().equals("")&&!mDatas.get(position).get("couponId").toString().equals("")){
            holder.cutType.setVisibility(View.VISIBLE);
            holder.couponType.setVisibility(View.VISIBLE);
        }else if (mDatas.get(position).get("bargainId").toString().equals("")&&mDatas.get(position).get("couponId").toString().equals("")){
            holder.cutType.setVisibility(View.GONE);
            holder.couponType.setVisibility(View.GONE);
        }
        //name 商家名称
        //cityName 市终端名称
        //distance 距离
        //board  所属品牌（金牌，铜牌，银牌）
        if (mDatas.get(position).get("name")!=null&&mDatas.get(position).get("name").toString().length()!=0){
            holder.shopname.setText(mDatas.get(position).get("name").toString());
        }
        // The board value picks the badge. 金牌, 银牌 and 铜牌 show that word plus 商家 over jinpai,
        // yinpai or tongpa; for example, board 银牌 gives 银牌商家 with yinpai. Any other non-empty
        // value, and a missing or empty one, falls back to 铜牌商家 with tongpa, so every row gets a
        // badge.
        if (mDatas.get(position).get("board")!=null&&mDatas.get(position).get("board").toString().length()!=0){
            if (mDatas.get(position).get("board").toString().equals("金牌")){
                holder.shopBrandText.setText(mDatas.get(position).get("board").toString()+"商家");
                holder.shopBrand.setBackgroundResource(R.mipmap.jinpai);
            }else if (mDatas.get(position).get("board").toString().equals("银牌")){
                holder.shopBrandText.setText(mDatas.get(position).get("board").toString()+"商家");
                holder.shopBrand.setBackgroundResource(R.mipmap.yinpai);
            }else if (mDatas.get(position).get("board").toString().equals("铜牌")){
                holder.shopBrandText.setText(mDatas.get(position).get("board").toString()+"商家");
                holder.shopBrand.setBackgroundResource(R.mipmap.tongpa);
            }else {
                holder.shopBrandText.setText("铜牌商家");
                holder.shopBrand.setBackgroundResource(R.mipmap.tongpa);
            }
        }else {
            holder.shopBrandText.setText("铜牌商家");
            holder.shopBrand.setBackgroundResource(R.mipmap.tongpa);
        }
        // Joins city and distance with a middle dot. For example, cityName A and distance 1.2km
        // give A·1.2km.
        if (mDatas.get(position).get("distance")!=null&&mDatas.get(position).get("distance").toString().length()!=0){
            holder.distance.setText(mDatas.get(position).get("cityName").toString()+"·"+mDatas.get(position).get("distance").toString());
        }
        // Listeners are replaced on every bind, so a recycled holder reports the position of the
        // row it was last bound to.
        holder.reShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClick.onClickShare(v,position);
            }
        });
        holder.re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClick.onClick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the view shows no rows instead of failing.
        return mDatas!=null?mDatas.size():0;
    }




    /**
     * Caches the row's child views so binds do no findViewById lookups. reShare is the share tap
     * target and re is the whole-row tap target.
     */
    static class Myholder extends RecyclerView.ViewHolder{
        ImageView image;
        ImageView shopBrand;
        TextView shopname;
        TextView couponType;
        TextView cutType;
        TextView shopBrandText;
        TextView distance;
        RelativeLayout reShare;
        RelativeLayout re;

        public Myholder(View itemView) {
            super(itemView);
            image=(ImageView)itemView.findViewById(R.id.image);
            shopBrand=(ImageView)itemView.findViewById(R.id.shopBrand);
            shopname=(TextView)itemView.findViewById(R.id.shopname);
            couponType=(TextView)itemView.findViewById(R.id.couponType);
            cutType=(TextView)itemView.findViewById(R.id.cutType);
            shopBrandText=(TextView)itemView.findViewById(R.id.shopBrandText);
            distance=(TextView)itemView.findViewById(R.id.distance);
            reShare=(RelativeLayout)itemView.findViewById(R.id.reShare);
            re=(RelativeLayout)itemView.findViewById(R.id.re);
        }
    }
}
