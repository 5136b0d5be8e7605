/*
 * Drives an endless-looking image banner: the pager is told of a fixed number of fake pages, each
 * mapped onto a real entry by modulo. A page loads its entry's path value into the image through
 * Glide when AppUtils.isEmpty returns true for that value, and it reports taps with the real index
 * through OnBannerClick. finishUpdate moves the pager off the outermost fake pages without
 * animation.
 */
package cn.mitanor.merchant.view.adapter;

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

    private final int FAKE_BANNER_SIZE = 100;
    private Context mContext;
    private ViewPager mBanner;
    private List<Map<String,String>> mDatas;
    private OnBannerClick mOnBannerClick;
    private int count;

    public BannerAdapter(Context context, ViewPager banner, List<Map<String,String>> data, OnBannerClick onBannerClick) {
        mContext = context;
        mBanner = banner;
        mDatas = data;
        mOnBannerClick = onBannerClick;
        // The size is read once here, so later changes to the list are not reflected in the modulo
        // or in finishUpdate.
        count = data.size();
    }

    @Override
    public int getCount() {  //使这个viewpager可以无限滚动
        return FAKE_BANNER_SIZE;//设置成较大的值，使用户看不到边界
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_banner, container, false);
        if (count == 0) return view;
        // Folds a fake page onto a data entry: with 3 entries, page 7 shows entry 1. With an empty
        // list the page has already been returned with no image or click handler.
        final int pos = position % count;
        ImageView image = (ImageView) view.findViewById(R.id.image);

        if (AppUtils.isEmpty(mDatas.get(pos).get("path"))){
            Glide.with(mContext).load(mDatas.get(pos).get("path")).into(image);
        }


        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnBannerClick.onBannerItemClick(v, pos);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    //    滚动到首尾边界时，不带动画地跳回中间对应的位置，因此用户不会察觉到边界
    @Override
    public void finishUpdate(ViewGroup container) {
        int position = mBanner.getCurrentItem();
        // Both jumps keep the same entry on screen: with count 5, page 0 becomes page 5 (entry 0)
        // and page 99 becomes page 94 (entry 4 in both cases).
        if (position == 0) {
            position = count;
            mBanner.setCurrentItem(position, false);
        } else if (position == FAKE_BANNER_SIZE - 1) {
           position = FAKE_BANNER_SIZE - 1 - count;
            mBanner.setCurrentItem(position, false);
        }
    }


    public interface OnBannerClick {
        void onBannerItemClick(View v, int position);
    }
}
