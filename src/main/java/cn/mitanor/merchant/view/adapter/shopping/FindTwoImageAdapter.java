/*
 * Feeds a RecyclerView with a header row, one row per data map and a trailing footer row, giving
 * size + 2 positions in all. The view type is derived from the position alone, the matching layout
 * is inflated for it, and binding fills only the header's count text from the first data map.
 * Content and footer holders are created but receive no data here. The list passed to the
 * constructor is kept by reference, so its current size drives every position calculation.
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

public class FindTwoImageAdapter extends RecyclerView.Adapter {
    private FragmentActivity mContext;
    /**
     * Kept by reference from the constructor; the header, footer and content positions all depend
     * on its size.
     */
    private List<Map<String, Object>> mDatas;
    private Click mClick;
    /**
     * Row kind codes shared between getItemViewType and onCreateViewHolder.
     */
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_CONTENT = 1;
    /**
     * 底部加载更多布局
     */
    private static final int TYPE_FOOTER = 2;
    /**
     * HEAD布局数量
     */
    private static final int HEAD_COUNT = 1;
    /**
     * 底部布局数量
     */
    private static final int FOOT_COUNT = 1;


    /**
     * 获取数据列表数目
     */

    public int getContentSize() {
        // Number of data rows, not counting the header and footer.
        return mDatas.size();
    }

    /**
     * 判断是否为头布局项
     *
     * @param position
     * @return
     */
    public boolean isHead(int position) {
        return position == 0;
    }

    /**
     * 判断是否为脚布局项
     *
     * @param position
     * @return
     */
    public boolean isFoot(int position) {
        // For 5 maps the footer is at 5 + 1 = 6: position 0 is the header and 1 to 5 are content.
        return position == (getContentSize() + HEAD_COUNT);
    }

    public FindTwoImageAdapter(FragmentActivity context, List<Map<String, Object>> mDatas, Click click) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.mClick = click;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 0 maps: position 0 is the head and position 1 is the footer, so no content
        // rows exist.
        int dataItemCount = getContentSize();
        // 头部布局
        if (position == 0) {
            // 头部View
            return TYPE_HEAD;
        } else if (position == (dataItemCount + HEAD_COUNT)) {
            // 底部View
            return TYPE_FOOTER;
        } else {
            // 内容View
            return TYPE_CONTENT;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_HEAD) {
            // Inflating with attachToRoot false leaves adding the row to RecyclerView.
            View localView = LayoutInflater.from(mContext).inflate(R.layout.head_for_recyclerview, parent, false);
            HeadHolder hh = new HeadHolder(localView);
            holder = hh;
            // Returns immediately; the content and footer branches share the final return.
            return hh;
        } else if (viewType == TYPE_CONTENT) {
            View localView = LayoutInflater.from(mContext).inflate(R.layout.item_find_two_image, parent, false);
            ContentHolder kh = new ContentHolder(localView);
            holder = kh;
        } else {
            // Every remaining view type, in practice TYPE_FOOTER, uses the footer layout.
            View localView = LayoutInflater.from(mContext).inflate(R.layout.foot_for_recyclerview, parent, false);
            FootHolder fh = new FootHolder(localView);
            holder = fh;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderOld, final int position) {
        if (holderOld instanceof HeadHolder) {
            // Only the header reaches this branch, at position 0, so it reads mDatas.get(0); the
            // isEmpty check guards that read, and null or empty values are not shown.
            if (!mDatas.isEmpty()&&mDatas.get(position).get("findZanNumber")!=null&&mDatas.get(position).get("findZanNumber").toString().length()!=0){
                ((HeadHolder) holderOld).findZanNumber.setText(mDatas.get(position).get("findZanNumber").toString());
            }

        } else if (holderOld instanceof ContentHolder) {
            ContentHolder holder = ((ContentHolder) holderOld);

        }

    }

    @Override
    public int getItemCount() {
        // Adds the header and footer slots to the data count; an empty list gives 2.
        return mDatas.size() + HEAD_COUNT + FOOT_COUNT;
    }

    /**
     * Caches the round image view of a content row.
     */
    private class ContentHolder extends RecyclerView.ViewHolder {
        private CircleImageView findImage;

        public ContentHolder(View itemView) {
            super(itemView);
            findImage = (CircleImageView) itemView.findViewById(R.id.findImage);
        }
    }

    /**
     * Caches the text view that displays findZanNumber in the header.
     */
    private class HeadHolder extends RecyclerView.ViewHolder {
        private TextView findZanNumber;


        public HeadHolder(View itemView) {
            super(itemView);
            findZanNumber = (TextView) itemView.findViewById(R.id.findZanNumber);
        }
    }

    /**
     * 底部加载更多
     */
    private class FootHolder extends RecyclerView.ViewHolder {
        public FootHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Callback interface accepted by the constructor and stored in mClick.
     */
    public interface Click {
        void onClick(View view, int position);
    }
}
