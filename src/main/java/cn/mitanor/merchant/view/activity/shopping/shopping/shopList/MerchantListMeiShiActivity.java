/*
 * Shows one category's sub-categories as swipeable tabs, each backed by its own list fragment.
 * onCreate finds the views and asks GetTopTypePersenter for the sub-categories of the category id
 * passed in the intent. The tabs are only built when getGetTopType_success is called. That method
 * turns the reply into TabItemModel entries, puts an extra "全部" tab first, creates one
 * MerchanMeiShitFragment per tab, and binds them through ContentPagerAdapter to the ViewPager and
 * TabLayout. On failure the message is shown and no tabs are built.
 */
package cn.mitanor.merchant.view.activity.shopping.shopping.shopList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.GetTopTypeBean;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetTopType;
import cn.mitanor.merchant.presenter.sign.shopping.GetTopTypePersenter;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.adapter.ContentPagerAdapter;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.fragment.MerchanMeiShitFragment;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.mclass.PopActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.model.TabItemModel;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.viewpager.MyCustomViewPager;
import cn.mitanor.utils.T;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示分类的activity
 *
 */
public class MerchantListMeiShiActivity extends PopActivity implements View.OnClickListener, V_GetTopType {
    /**
     * Extra key written by newIntent and read in initViews and getGetTopType_success; the "全部" tab
     * and every fragment receive this same parent id.
     */
    private static final String ID = "id";
    private TabLayout mTabLayout;
    private MyCustomViewPager mTabViewPager;
    /**
     * tabIndicators and tabFragments are index-aligned: entry i of one belongs to entry i of the
     * other. Both stay null until the success callback runs.
     */
    private List<TabItemModel> tabIndicators;
    private List<Fragment> tabFragments;
    private ContentPagerAdapter contentAdapter;

    private ImageView returns;
    /*搜索*/
    private EditText home_seach;

    // 获取分类
    GetTopTypePersenter topTypePersenter;

    /**
     * 跳转到该activity
     *
     * @param context 上下文
     * @param id      分类的id
     */
    public static void newIntent(Context context, String id) {
        // Only this method puts the id extra; an activity started any other way reads null for it.
        Intent intent = new Intent(context, MerchantListMeiShiActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_list_meishi);
        initViews();
        initEvents();
    }


    public void initViews() {
        //获取分类名称
        topTypePersenter = new GetTopTypePersenter(this);
        // The tabs are not built here but later in getGetTopType_success, once the presenter
        // answers.
        topTypePersenter.getGetTopType(getIntent().getStringExtra(ID));

        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);

        /*搜索*/
        home_seach = (EditText) findViewById(R.id.home_seach);
        home_seach.setOnClickListener(this);


        mTabLayout = (TabLayout) findViewById(R.id.tl_top);
        mTabViewPager = (MyCustomViewPager) findViewById(R.id.vp_tab);
        // Keeps up to three pages on each side of the current one alive, so neighbouring fragments
        // are not rebuilt on every swipe.
        mTabViewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.returns:
                finish();
                break;
            //搜索
            case R.id.home_seach:
                HomeSeachActivity.newIntent(this);
                break;
        }
    }

    @Override
    public void getGetTopType_success(List<GetTopTypeBean> ls_bean) {
        tabIndicators = new ArrayList<>();
        // Entries whose name is null are skipped. A reply of 3 items with one null name gives 2
        // tabs here, or 3 once "全部" is added.
        for (int i = 0; i < ls_bean.size(); i++) {
            if (ls_bean.get(i).getName() != null) {
                tabIndicators.add(new TabItemModel(ls_bean.get(i).getName(), ls_bean.get(i).getId()));
            }
        }
        // Inserted at index 0 after filtering, so "全部" is always the first tab and carries the
        // parent id. Even an empty reply still yields this one tab.
        tabIndicators.add(0, new TabItemModel("全部", getIntent().getStringExtra(ID)));

        tabFragments = new ArrayList<>();
        for (int i = 0; i < tabIndicators.size(); i++) {
            TabItemModel tabItemModel = tabIndicators.get(i);
            Bundle bundle = new Bundle();
            bundle.putString("tabTitle", tabItemModel.getTabTitle());
            bundle.putString("tabID", tabItemModel.getTabID());
            // Each fragment gets its own tab id and also the parent category id.
            bundle.putString(ID, getIntent().getStringExtra(ID));
            tabFragments.add(MerchanMeiShitFragment.getInstance(MerchanMeiShitFragment.class, bundle));
        }

        // 创建Adapter实例
        contentAdapter = new ContentPagerAdapter(getSupportFragmentManager(), tabIndicators, tabFragments);
        // 给ViewPager放入Adapter
        mTabViewPager.setAdapter(contentAdapter);

        // 将TabLayout与ViewPager进行关联，让两者联动起来
        mTabLayout.setupWithViewPager(mTabViewPager);
    }

    @Override
    public void getGetTopType_fail(int errorcode, String message) {
        // No adapter is set on failure, so the pager stays empty.
        T.show(this, message);
    }

    @Override
    public void user_token(int errorcode, String message) {

    }

    private void initEvents() {
        // All three callbacks are empty; tab switching is handled by setupWithViewPager alone.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

}
