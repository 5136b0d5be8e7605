/*
 * Feeds a ViewPager a fixed run of 100 pages that cycle through the banner items, so the user can
 * keep swiping past the last item. instantiateItem maps each page to an item by taking the page
 * position modulo the item count. finishUpdate moves the pager off the first and last pages
 * without animation, so the user never reaches either end. The item count is read once in the
 * constructor, so later changes to the list's size do not change the modulo.
 */
package cn.mitanor.merchant.view.adapter.shopping;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.mitanor.merchant.R;
import cn.mitanor.utils.AppUtils;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

public class BannerAdapter extends PagerAdapter {

    private Context mContext;
    private List<Map<String, String>> mDatas;
    /**
     * The page count stays at this value whatever the number of items; pages repeat the items in
     * order.
     */
    private final int FAKE_BANNER_SIZE = 100;
    private ViewPager mBanner;
    private int count;
    private BannerAdapter.OnBannerClick mOnBannerClick;

    public BannerAdapter(Context context, ViewPager banner, List<Map<String, String>> list, BannerAdapter.OnBannerClick onBannerClick) {
        this.mContext = context;
        this.mBanner = banner;
        this.mDatas = list;
        this.mOnBannerClick = onBannerClick;
        count = list.size();
    }

    @Override
    public int getCount() {
        return FAKE_BANNER_SIZE;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the page view itself as the key object, so an identity check is
        // enough.
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_banner, container, false);
        if (count != 0) {
            // Example: with 3 items, page 7 shows item 1 and reports position 1 to the click
            // callback.
            final int pos = position % count;
            ImageView imageView = view.findViewById(R.id.image);
            if (AppUtils.isEmpty(mDatas.get(pos).get("path"))) {
                Glide.with(mContext).load(mDatas.get(pos).get("path")).into(imageView);
            }
            // The click reports the item index, not the page index.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnBannerClick.onBannerItemClick(v, pos);
                }
            });
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view added by instantiateItem, which is also the key object passed back
        // here.
        container.removeView((View) object);
    }

    /**
     * On page 0 this jumps to page count, and on page 99 it jumps to the page after count that shows
     * the same item, without animation. With 3 items, page 0 goes to page 3 and page 99 goes to page 3.
     */
    @Override
    public void finishUpdate(ViewGroup container) {
        int currentPosition = mBanner.getCurrentItem();
        if (currentPosition == 0) {
            currentPosition = count;
            mBanner.setCurrentItem(currentPosition, false);
        } else if (currentPosition == FAKE_BANNER_SIZE - 1 && count != 0) {
            currentPosition = count + (FAKE_BANNER_SIZE - 1) % count;
            mBanner.setCurrentItem(currentPosition, false);
        }
    }

    public interface OnBannerClick {
        void onBannerItemClick(View v, int position);
    }

}
