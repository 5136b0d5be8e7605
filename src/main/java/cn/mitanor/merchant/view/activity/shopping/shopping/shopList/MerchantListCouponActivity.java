/*
 * Shows coupon listings split into category tabs for the current city. onCreate runs initViews,
 * which asks GetspecialtypePersenter for the category types of FragmentMain.cityId and looks up
 * the tab views. The reply in getGetspecialtype_success builds one MerchanCouponFragment per named
 * category plus a leading "全部" tab, then binds them to the ViewPager and the TabLayout. The id
 * extra given to newIntent is copied into every fragment's arguments. Tapping the search box opens
 * HomeSeachActivity rather than taking input here.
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
import cn.mitanor.merchant.bean.shopping.GetspecialtypeBean;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Getspecialtype;
import cn.mitanor.merchant.presenter.sign.shopping.GetspecialtypePersenter;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.adapter.ContentPagerAdapter;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.fragment.MerchanCouponFragment;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.mclass.PopActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.model.TabItemModel;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.viewpager.MyCustomViewPager;
import cn.mitanor.merchant.view.fragment.FragmentMain;

import java.util.ArrayList;
import java.util.List;

//优惠券列表
public class MerchantListCouponActivity extends PopActivity implements View.OnClickListener, V_Getspecialtype {

    private ContentPagerAdapter contentAdapter;
    private List<TabItemModel> tabIndicators;
    private List<Fragment> tabFragments;
    private MyCustomViewPager mTabViewPager;
    private TabLayout mTabLayout;
    GetspecialtypePersenter topTypePersenter;
    /**
     * Key shared by the launching Intent extra and each fragment's Bundle.
     */
    private  static final  String ID="id";
    private ImageView returns;
    private EditText home_seach;

    public static void newIntent(Context context,String id){
        Intent intent=new Intent(context,MerchantListCouponActivity.class);
        intent.putExtra(ID,id);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_list_coupon);
        initViews();
        initEvents();
    }



    public void initViews() {
        topTypePersenter=new GetspecialtypePersenter(this);
        // The reply sets adapters on mTabViewPager and mTabLayout, so those fields must be
        // assigned below before it arrives.
        topTypePersenter.getGetspecialtype( FragmentMain.cityId);

        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        home_seach = (EditText) findViewById(R.id.home_seach);
        // The EditText works as a button: its click opens HomeSeachActivity.
        home_seach.setOnClickListener(this);

        mTabLayout = (TabLayout) findViewById(R.id.tl_top);
        mTabViewPager = (MyCustomViewPager) findViewById(R.id.vp_tab);
        // Keeps up to three pages on each side of the current one in memory, so nearby tab
        // fragments stay alive while swiping.
        mTabViewPager.setOffscreenPageLimit(3);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.returns:
                finish();
                break;


            case R.id.home_seach:
                HomeSeachActivity.newIntent(MerchantListCouponActivity.this);
                break;

        }
    }

    @Override
    public void user_token(int errorcode, String message) {

    }

    @Override
    public void getGetspecialtype_success(List<GetspecialtypeBean> ls_bean) {
        tabIndicators=new ArrayList<>();
        for (int i=0;i<ls_bean.size();i++){
            // Types with a null name get no tab.
            if(ls_bean.get(i).getName()!=null){
                tabIndicators.add(new TabItemModel(ls_bean.get(i).getName(), ls_bean.get(i).getId()));
            }

        }
        // Index 0 is an "all" tab with an empty ID; with 3 named types the pager gets 4 tabs.
        tabIndicators.add(0,new TabItemModel("全部", ""));
        //获取初始化的大类标签列表tabIndicators和数据列表tabFragments后，初始化ContentPagerAdapter，记得传入FragmentManager,
        // 然后为ViewPager、TabLayout设置适配器、建立联系

        tabFragments = new ArrayList<>();
        for (int i=0;i<tabIndicators.size();i++){
            TabItemModel tabItemModel = tabIndicators.get(i);
            Bundle bundle = new Bundle();
            bundle.putString("tabTitle",tabItemModel.getTabTitle());
            bundle.putString("tabID",tabItemModel.getTabID());
            // Every fragment gets the same id extra; only tabTitle and tabID differ between them.
            bundle.putString(ID,getIntent().getStringExtra(ID));
            tabFragments.add(MerchanCouponFragment.getInstance(MerchanCouponFragment.class,bundle));
        }

        //初始化ContentPagerAdapter，记得传入FragmentManager。然后为ViewPager、TabLayout设置适配器、建立联系
        contentAdapter = new ContentPagerAdapter(getSupportFragmentManager(), tabIndicators, tabFragments);
        mTabViewPager.setAdapter(contentAdapter);
        // setupWithViewPager takes the tab titles from the adapter, so tabs appear only once this
        // reply arrives; on failure none appear.
        mTabLayout.setupWithViewPager(mTabViewPager);
    }

    @Override
    public void getGetspecialtype_fail(int errorcode, String message) {

    }

    private void initEvents() {
        // All three callbacks are empty; switching pages relies on the ViewPager link set in
        // getGetspecialtype_success.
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
