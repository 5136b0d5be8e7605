/*
 * Feeds a ViewPager from two parallel lists. The page at a position is tabFragments' entry, and
 * its title is the tab title of tabIndicators' entry at the same position.
 */
package cn.mitanor.merchant.view.activity.shopping.shopping.shopList.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.model.TabItemModel;

import java.util.List;

/**
 * 分类标签页适配器：每个标签一页 Fragment，标题取 TabItemModel.getTabTitle()。
 */
public class ContentPagerAdapter extends FragmentPagerAdapter {

    private List<TabItemModel> tabIndicators;
    private List<Fragment> tabFragments;

    public ContentPagerAdapter(FragmentManager fm, List<TabItemModel> tabIndicators, List<Fragment> tabFragments) {
        super(fm);
        this.tabIndicators = tabIndicators;
        this.tabFragments = tabFragments;
    }

    @Override
    public Fragment getItem(int position) {
        return tabFragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes only from the fragment list, so tabIndicators needs at least as
        // many entries or getPageTitle throws IndexOutOfBoundsException for the extra pages.
        return tabFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabIndicators.get(position).getTabTitle();
    }
}
