package cn.mitanor.merchant.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.view.activity.shopping.shopping.DiscountFragment;
import cn.mitanor.merchant.view.activity.shopping.shopping.NearbyFragment;
import cn.mitanor.merchant.view.activity.shopping.shopping.city.CityPickerActivity;
import cn.mitanor.utils.util.scroll.GoTopScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Mall tab (商城). Two pages in one pager: 优惠 (DiscountFragment) and 附近团 (NearbyFragment). The
 * pages read the city from FragmentMain's statics when they resume, so a city picked here is put
 * there; a city changed elsewhere makes the pages load again when this tab is shown.
 */
public class FragmentShopping extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.two_discountRe)
    RelativeLayout twoDiscountRe;
    @BindView(R.id.two_nearbyRe)
    RelativeLayout twoNearbyRe;
    @BindView(R.id.m_viewpager)
    ViewPager mViewpager;
    @BindView(R.id.d_my_sc)
    GoTopScrollView dMySc;
    @BindView(R.id.statusAddress)
    TextView statusAddress;
    @BindView(R.id.m_location)
    LinearLayout mLocation;
    @BindView(R.id.main_text2)
    TextView mainText2;
    @BindView(R.id.main_back)
    LinearLayout mainBack;

    private TextView twoDiscountText, twoNearbyText;
    private View twoDiscountLine, twoNearbyLine;

    private List<Fragment> mFragments;
    /**
     * The FragmentMain.cityId the pages last loaded with (they load on resume).
     */
    private String loadedCityId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_shopping, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        twoDiscountText = (TextView) inflate.findViewById(R.id.two_discountText);
        twoNearbyText = (TextView) inflate.findViewById(R.id.two_nearbyText);
        twoDiscountLine = inflate.findViewById(R.id.two_discountLine);
        twoNearbyLine = inflate.findViewById(R.id.two_nearbyLine);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        inifView();
    }

    void inifView() {
        // After a re-creation the pager's pages come back by themselves; those are the ones used.
        Fragment discount = null, nearby = null;
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof DiscountFragment) {
                discount = fragment;
            } else if (fragment instanceof NearbyFragment) {
                nearby = fragment;
            }
        }
        mFragments = new ArrayList<>();
        mFragments.add(discount != null ? discount : new DiscountFragment());//优惠
        mFragments.add(nearby != null ? nearby : new NearbyFragment());//附近团
        // Child fragments, so the pages resume and stop with this tab.
        mViewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        mViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
                dMySc.scrollTo(0, 0);
                wrapPagerHeight();
            }
        });
        selectTab(mViewpager.getCurrentItem());

        // The pager sits in the scroll view, so it takes the height of the page shown; the page's
        // lists (nested scrolling off) then scroll with dMySc. Checked on every layout, as the
        // lists fill in later.
        mViewpager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                wrapPagerHeight();
            }
        });

        // Reaching the bottom of the 优惠 page loads more of its shop list.
        dMySc.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (dMySc.getChildCount() == 0) {
                    return;
                }
                int bottom = dMySc.getChildAt(0).getHeight() - dMySc.getHeight();
                // Only the step onto the bottom counts, not every scroll event while there.
                if (bottom > 0 && scrollY >= bottom && oldScrollY < bottom && mViewpager.getCurrentItem() == 0) {
                    // DiscountFragment makes its presenter only once a city is known.
                    if (DiscountFragment.getlistmerchantPersneter != null) {
                        DiscountFragment.ff();
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pages resume right after this and load with the city FragmentMain holds now.
        loadedCityId = FragmentMain.cityId;
        showCity();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // MainActivity shows and hides its tabs without resuming them: when this tab is shown and
        // the city has changed since the pages loaded (for example the first location fix came
        // later, or a city was picked on the home tab), the pages load again.
        if (!hidden) {
            showCity();
            if (FragmentMain.cityId != null && !FragmentMain.cityId.equals(loadedCityId)) {
                reloadPages();
            }
        }
    }

    private void showCity() {
        if (FragmentMain.city != null && statusAddress != null) {
            statusAddress.setText(FragmentMain.city);
        }
    }

    /**
     * Shows which page is selected: coloured text and an underline.
     */
    private void selectTab(int position) {
        twoDiscountRe.setSelected(position == 0);
        twoNearbyRe.setSelected(position == 1);
        int selected = getResources().getColor(R.color.color_fe204c);
        int normal = getResources().getColor(R.color.color_383838);
        twoDiscountText.setTextColor(position == 0 ? selected : normal);
        twoNearbyText.setTextColor(position == 1 ? selected : normal);
        twoDiscountLine.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        twoNearbyLine.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Sets the pager's height to the full height of the page shown.
     */
    private void wrapPagerHeight() {
        if (mViewpager == null) {
            return;
        }
        View page = mFragments.get(mViewpager.getCurrentItem()).getView();
        int width = mViewpager.getWidth();
        if (page == null || width == 0) {
            return;
        }
        page.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = page.getMeasuredHeight();
        ViewGroup.LayoutParams params = mViewpager.getLayoutParams();
        if (params.height != height) {
            params.height = height;
            mViewpager.setLayoutParams(params);
        }
    }

    /**
     * Loads both pages again: detaching and attaching a page runs its view set-up and onResume
     * (where it reads FragmentMain's city) once more.
     */
    private void reloadPages() {
        loadedCityId = FragmentMain.cityId;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (Fragment fragment : mFragments) {
            if (fragment.isAdded()) {
                transaction.detach(fragment);
                transaction.attach(fragment);
            }
        }
        transaction.commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.two_discountRe, R.id.two_nearbyRe, R.id.m_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.two_discountRe://优惠
                mViewpager.setCurrentItem(0);
                break;
            case R.id.two_nearbyRe://附近团
                mViewpager.setCurrentItem(1);
                break;
            case R.id.m_location://所选地点
                Intent intent = new Intent(getActivity(), CityPickerActivity.class);
                // Request code 2 is handled in onActivityResult as the city pick, as on the home
                // tab.
                startActivityForResult(intent, 2);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {// 区域选中
            // The pick goes into FragmentMain's statics, which the pages read; each extra only
            // overwrites its value when present and non-empty, as on the home tab.
            if (data.getStringExtra("city") != null && data.getStringExtra("city").length() != 0) {
                FragmentMain.city = data.getStringExtra("city");
                statusAddress.setText(FragmentMain.city);
            }
            if (data.getStringExtra("adCode") != null && data.getStringExtra("adCode").length() != 0) {
                FragmentMain.adCode = data.getStringExtra("adCode");
            }
            // No reload is needed here: the pages resume right after this result and load with
            // the new city then.
            if (data.getStringExtra("citycode") != null && data.getStringExtra("citycode").length() != 0) {
                FragmentMain.cityId = data.getStringExtra("citycode");
                WriteUserInfo();
            }
        }
    }

    private void WriteUserInfo() {//区域
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit();
        editor.putString("cityId", FragmentMain.cityId);
        editor.commit();
    }
}
