/*
 * Shows a titled news list in which the first fetched entry becomes a tappable banner and the
 * remaining entries fill a pull-to-refresh list. newIntent passes city, type, model and a name;
 * the name becomes the title, and requests send city and type with an empty model. Each successful
 * response fills the banner fields content, skip and title from its first entry. onViewClicked
 * later uses content and title to open either H5Activity or TextActivity. initData must create the
 * presenter before onResume fetches, and page carries the paging size between requests.
 */
package cn.mitanor.merchant.view.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.HomeNewsBean;
import cn.mitanor.merchant.presenter.sign.AddReadPersenter;
import cn.mitanor.merchant.presenter.sign.OtherNewsPersenter;
import cn.mitanor.merchant.presenter.sign.V.V_AddRead;
import cn.mitanor.merchant.presenter.sign.V.V_OtherNews;
import cn.mitanor.merchant.view.BaseActivity;
import cn.mitanor.merchant.view.adapter.RecyclerViewTestAdapter;
import cn.mitanor.merchant.view.web.H5Activity;
import cn.mitanor.merchant.view.web.TextActivity;

import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Implements both presenter view interfaces; only the news callbacks update the screen.
 */
public class CommerceInformationActivity extends BaseActivity implements  V_OtherNews, V_AddRead {


    List<HomeNewsBean.ListBean> homeNews;
    OtherNewsPersenter otherNewsPersenter;
    AddReadPersenter addReadPersenter;

    @BindView(R.id.bank_return)
    ImageView bankReturn;
    public static final String CITYID = "cityId";
    public static final String TYPEID = "typeId";
    public static final String MODEL = "model";
    /**
     * Read once in onCreate for the title text and never sent with a request.
     */
    public static final String NAME = "name";

    @BindView(R.id.wushiju)
    ImageView wushiju;
    @BindView(R.id.wushujuLinear)
    LinearLayout wushujuLinear;
    @BindView(R.id.members_recycler)
    RecyclerView membersRecycler;
    @BindView(R.id.members_swipe)
    TwinklingRefreshLayout membersSwipe;
    @BindView(R.id.youLinear)
    LinearLayout youLinear;
    @BindView(R.id.activity_commerce_information)
    LinearLayout activityCommerceInformation;
    @BindView(R.id.title)
    TextView titles;
    private RecyclerViewTestAdapter compositionMembersAdapter;
    private List<Map<String, Object>> mMembersDatas;
    @BindView(R.id.recyclerBanner)
    ImageView recyclerBanner;
    @BindView(R.id.item_frag_recommend_name)
    TextView itemFragRecommendName;
    /**
     * Banner state taken from the first entry of a response whose first entry has a picture. Each
     * field is overwritten only by a non-null value, so a null keeps whatever an earlier response
     * set.
     */
    String content;
    String skip;
    String title;
    /**
     * Same paging scheme as the plain list: 10 after refresh, plus 10 per load-more, sent as the
     * last argument and kept across onResume.
     */
    private int type = 1;
    private int page = 10;

    /**
     * Like CharityActivity.newIntent, plus a NAME extra that is used only for the title.
     */
    public static void newIntent(Context mContext, String cityId, String typeId, String model,String name) {
        Intent intent = new Intent(mContext, CommerceInformationActivity.class);
        intent.putExtra(CITYID,cityId );
        intent.putExtra(TYPEID, typeId);
        intent.putExtra(MODEL,model );
        intent.putExtra(NAME,name );
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commerce_information);
        ButterKnife.bind(this);

        // A missing NAME extra gives null, which TextView shows as empty text.
        titles.setText(getIntent().getStringExtra(NAME));

        mMembersDatas = new ArrayList<Map<String, Object>>();

        SinaRefreshView headerView1 = new SinaRefreshView(this);
        headerView1.setArrowResource(R.mipmap.arrow);
        headerView1.setTextColor(0xff745D5C);
        membersSwipe.setHeaderView(headerView1);

        LoadingView loadingView1 = new LoadingView(this);
        membersSwipe.setBottomView(loadingView1);

        membersSwipe.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                type = 1;
                page = 10;
                showProgressDialog(getString(R.string.permission), true);
                // Sends an empty string as the model even though newIntent stores a MODEL extra,
                // with "1" as the fourth argument.
                otherNewsPersenter.getOtherNews(getIntent().getStringExtra(CITYID),
                        getIntent().getStringExtra(TYPEID),
                        "",
                        "1",
                        String.valueOf(page)
                );
                // Stops the header spinner after a fixed 2000 ms, independent of when the response
                // arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                type = 2;
                // Widens the request by 10, e.g. 10 → 20; the response then replaces banner and
                // list together.
                page = page +10;
                showProgressDialog(getString(R.string.permission), true);
                otherNewsPersenter.getOtherNews(getIntent().getStringExtra(CITYID),
                        getIntent().getStringExtra(TYPEID),
                        "",
                        "1",
                        String.valueOf(page)
                );

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });

        homeNews = new ArrayList<>();

        compositionMembersAdapter = new RecyclerViewTestAdapter(this,homeNews);

        membersRecycler.setLayoutManager(new LinearLayoutManager(this));
        membersRecycler.setAdapter(compositionMembersAdapter);
    }
    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        // Unlike initData in CharityActivity, no dialog is shown here; onResume shows it before
        // each fetch.
        otherNewsPersenter= new OtherNewsPersenter(this);
        addReadPersenter= new AddReadPersenter(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Shown before the request and dismissed by whichever callback answers it.
        showProgressDialog(getString(R.string.permission), true);
        otherNewsPersenter.getOtherNews(getIntent().getStringExtra(CITYID),
                getIntent().getStringExtra(TYPEID),
                "",
                "1",
                String.valueOf(page)
                );
                }

                /**
                 * 获取推荐信息
                 */
                @Override
    public void getOtherNews_success(HomeNewsBean ls_bean) {
        // Dismissed first on every outcome so the dialog never outlives a response.
        dismissProgressDialog();
        if(ls_bean!=null){
            // The banner fields and image change only when the first entry has a picture, but the
            // list is narrowed to the entries after the first in either case.
            if(ls_bean.getList().size()!=0){
                if (ls_bean.getList().get(0).getPic()!=null){
                    String urls=ls_bean.getList().get(0).getPic();
                    if (ls_bean.getList().get(0).getContent()!=null){
                        content= ls_bean.getList().get(0).getContent();
                    }
                    if (ls_bean.getList().get(0).getSkip()!=null){
                        skip= ls_bean.getList().get(0).getSkip();
                    }
                    if (ls_bean.getList().get(0).getTitle()!=null){
                        title= ls_bean.getList().get(0).getTitle();
                        itemFragRecommendName.setText(title);
                    }
                    // Spaces are stripped and the string is split on commas, and only the first
                    // URL is loaded; e.g. "a.jpg, b.jpg" becomes ["a.jpg", "b.jpg"] and a.jpg is
                    // shown.
                    List<String> urlss= Arrays.asList(urls.replace(" ", "").split(","));
                    // Glide.with(this) ties the image load to this activity's lifecycle.
                    Glide.with(this).load(urlss.get(0)).into(recyclerBanner);
                }
                // the first entry is shown as the banner, the rest in the list
                homeNews = ls_bean.getList().subList(1, ls_bean.getList().size());

            // With three entries the adapter gets entries 1 and 2; with one entry it gets an empty
            // list while youLinear and the banner are still shown. subList returns a view backed
            // by the response's own list.
            compositionMembersAdapter.setHomeNews(homeNews);
            compositionMembersAdapter.notifyDataSetChanged();
                wushujuLinear.setVisibility(View.GONE);
                youLinear.setVisibility(View.VISIBLE);
                    // Made visible for every non-empty response, whether or not a new image was
                    // loaded above.
                    recyclerBanner.setVisibility(View.VISIBLE);

                }else {
                // Empty and null responses hide both the list and the banner and show
                // wushujuLinear; the adapter keeps its earlier data.
                compositionMembersAdapter.notifyDataSetChanged();
                wushujuLinear.setVisibility(View.VISIBLE);
                youLinear.setVisibility(View.GONE);
                    recyclerBanner.setVisibility(View.GONE);
                    }
        }else {
            compositionMembersAdapter.notifyDataSetChanged();
            wushujuLinear.setVisibility(View.VISIBLE);
            youLinear.setVisibility(View.GONE);
            recyclerBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void getOtherNews_fail(int errorcode, String message) {
        // Swaps the panels as an empty response does, but leaves recyclerBanner with its current
        // visibility.
        dismissProgressDialog();
        compositionMembersAdapter.notifyDataSetChanged();
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);
    }
    @Override
    public void getAddRead_success(String ls_bean) {
    }

    @Override
    public void getAddRead_fail(int errorcode, String message) {

    }


    /**
     * Clicks arrive through CommerceInformationActivity_ViewBinding; bank_return closes the screen
     * and the banner opens its stored content.
     */
    @OnClick({R.id.bank_return, R.id.recyclerBanner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bank_return:
                finish();
                break;
            case R.id.recyclerBanner:
                // Content starting with "http" goes to H5Activity, other content goes to
                // TextActivity, both with the banner title.
                if (content == null) break;
                // The prefix test is case-sensitive, so content starting with "HTTP" goes to
                // TextActivity.
                if (content.startsWith("http")){
                    H5Activity.newIntent(CommerceInformationActivity.this,content,title);
                }else {
                    TextActivity.newIntent(CommerceInformationActivity.this,content,title);
                }
                 break;
        }
    }
}
