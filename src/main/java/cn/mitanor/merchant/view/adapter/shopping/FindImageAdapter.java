/*
 * Lays out a RecyclerView list as a header, one content row per map, and a footer, choosing the
 * view type from the position. The header shows a like count read from the first map. Content and
 * footer rows are inflated, but their views are not filled. With an empty or null list, no row is
 * shown at all, not even the header or footer.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.utils.CircleImageView;

import java.util.List;
import java.util.Map;

public class FindImageAdapter extends RecyclerView.Adapter {
    private FragmentActivity mContext;
    private List<Map<String, Object>> mDatas;
    private Click mClick;

    /**
     * Number of data rows, excluding the header and footer. mDatas must not be null here, since
     * getItemViewType calls this for every position.
     */
    public int getContentSize() {
        return mDatas.size();
    }

    private static final int HEAD_COUNT = 1;
    private static final int FOOT_COUNT = 1;

    private static final int TYPE_HEAD = 0;
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_FOOTER = 2;

    /**
     * The header always sits at position 0, and the footer sits right after the last data row.
     */
    public boolean isHead(int position) {
        return position == 0;
    }

    public boolean isFoot(int position) {
        return position == getContentSize() + 1;
    }

    public FindImageAdapter(FragmentActivity context, List<Map<String, Object>> mDatas, Click mClick) {
        mContext = context;
        this.mDatas = mDatas;
        this.mClick = mClick;
    }

    /**
     * Example: with 3 maps, the count is 5; position 0 is the header, positions 1 to 3 are content
     * and position 4 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        int dataItemCount = getContentSize();
        if (position == 0) {
            return TYPE_HEAD;
        } else if (position == dataItemCount + 1) {
            return TYPE_FOOTER;
        } else {
            return TYPE_CONTENT;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than head or content gets the footer layout.
        if (viewType == TYPE_HEAD) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.head_for_recyclerview, parent, false);
            HeadHolder headHolder = new HeadHolder(view);
            return headHolder;
        } else if(viewType==TYPE_CONTENT){
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_find_image, parent, false);
            ContentHolder contemtHolder = new ContentHolder(view);
            return contemtHolder;
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.foot_for_recyclerview, parent, false);
            FootHolder footHolder = new FootHolder(view);
            return footHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are told apart by class here, not by view type. The header reads mDatas.get(0),
        // the first data row, because its position is 0. The count is left unchanged when likeNum
        // is missing or empty.
        if (holder instanceof HeadHolder) {
            HeadHolder myholder = (HeadHolder) holder;
            if (mDatas.get(position).get("likeNum") != null && mDatas.get(position).get("likeNum").toString().length() != 0) {
                myholder.findZanNumber.setText(mDatas.get(position).get("likeNum").toString());
            }

        } else if (holder instanceof ContentHolder) {
            ContentHolder myholder = (ContentHolder) holder;
        }
    }


    @Override
    public int getItemCount() {
        // Adds HEAD_COUNT and FOOT_COUNT only when there is at least one data row.
        return mDatas != null && !mDatas.isEmpty() ? mDatas.size() + HEAD_COUNT + FOOT_COUNT : 0;
    }

    private class HeadHolder extends RecyclerView.ViewHolder {
        private TextView findZanNumber;

        public HeadHolder(View itemView) {
            super(itemView);
            findZanNumber = (TextView) itemView.findViewById(R.id.findZanNumber);
        }
    }

    private class ContentHolder extends RecyclerView.ViewHolder {
        private CircleImageView findImage;

        public ContentHolder(View itemView) {
            super(itemView);
            findImage = (CircleImageView) itemView.findViewById(R.id.findImage);
        }
    }

    private class FootHolder extends RecyclerView.ViewHolder {
        public FootHolder(View itemView) {
            super(itemView);
        }
    }

    //开放接口给使用者
    public interface Click {
        void onClick(View v, int position);
    }
}
