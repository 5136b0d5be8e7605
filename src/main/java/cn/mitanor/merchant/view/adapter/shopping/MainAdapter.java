/*
 * Shows a list of picked image files, with entries that fail AppUtils.notIsEmpty acting as an add
 * slot. Each row is a FrameLayout holding an image and a delete icon. onBindViewHolder chooses the
 * case per position. A file entry is loaded by Glide and its delete icon reports clicks. An
 * add-slot entry loads a fixed placeholder image and reports clicks from the whole frame. Both
 * cases call the same OnItemClickListener with the position, so the listener tells deleting from
 * adding by the view it receives.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.view.activity.shopping.order.listener.OnItemClickListener;
import cn.mitanor.merchant.view.activity.shopping.order.utils.AppUtils;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.MainViewHolder> {
    private Context mContext;
    private List<File> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public MainAdapter(Context mContext, List<File> mDatas, OnItemClickListener mOnItemClickListener) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, final int position) {
        // Both cases start from this reset state. A recycled holder may last have been bound to
        // the other case, and its delete icon or frame listener would otherwise survive.
        holder.del.setVisibility(View.GONE);
        holder.fl.setOnClickListener(null);
        // Whether an entry counts as a picked file is decided by AppUtils.notIsEmpty. Entries it
        // rejects get the placeholder and become the add slot.
        if (AppUtils.notIsEmpty(mDatas.get(position))) {
            holder.del.setVisibility(View.VISIBLE);
            Glide
                    .with(mContext)
                    .load(mDatas.get(position))
                    .into(holder.img);
            holder.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured when the row was bound. After the caller
                    // removes a file, the rows must be rebound for later clicks to report current
                    // positions.
                    mOnItemClickListener.onItemClick(v, position);
                }
            });
        } else {
            holder.fl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            });
            Glide
                    .with(mContext)
                    .load(R.mipmap.hqcg_shangchuanzhaopian)
                    .into(holder.img);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }


    static class MainViewHolder extends RecyclerView.ViewHolder {
        FrameLayout fl;
        ImageView img;
        ImageView del;

        public MainViewHolder(View itemView) {
            super(itemView);
            fl = (FrameLayout) itemView.findViewById(R.id.item_root);
            img = (ImageView) itemView.findViewById(R.id.item_img);
            del = (ImageView) itemView.findViewById(R.id.item_del);
        }
    }
}
