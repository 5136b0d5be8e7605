/*
 * Shows the signed-in user's saved items in three tabs: bookmarked shops, saved articles and saved
 * goods. A tab click restyles the three buttons, rebuilds that tab's list and adapter, then asks
 * the matching presenter for data. The presenter reports back through the V_* callbacks, which
 * refill the list and switch between the shared no-data panel and the tab's content panel.
 * Pull-to-refresh and load-more reuse the same request with a different count. Liking an article
 * goes through a fourth presenter whose result is only shown as a toast.
 */
package cn.mitanor.merchant.view.activity.shopping.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.CollectBean;
import cn.mitanor.merchant.bean.shopping.CollectInfoBean;
import cn.mitanor.merchant.bean.shopping.CollectionListBean;
import cn.mitanor.merchant.configure.UserId;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Collect;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_CollectInfo;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_CollectionList;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_ContextShowAddLike;
import cn.mitanor.merchant.presenter.sign.shopping.CollectInfoPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.CollectPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.CollectionListPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.ContextShowAddLikePersenter;
import cn.mitanor.merchant.view.BaseActivity;
import cn.mitanor.merchant.view.LoginActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.groupBuying.GroupBuyingDetailsActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.StoreDetailsInIfActivity;
import cn.mitanor.merchant.view.adapter.shopping.BookMarkAdapter;
import cn.mitanor.merchant.view.adapter.shopping.GoodsAdapter;
import cn.mitanor.merchant.view.adapter.shopping.TheCollectionAdapter;
import cn.mitanor.merchant.view.dialog.dg.shopping.IsLoginDialog;
import cn.mitanor.merchant.view.fragment.FragmentMain;
import cn.mitanor.utils.T;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view for four presenters at once; each presenter calls back into its own pair of
 * success and fail methods below, and those methods update only the widgets of their own tab.
 */
public class MyCollectionActivity extends BaseActivity implements View.OnClickListener, V_ContextShowAddLike, V_Collect, V_CollectInfo, V_CollectionList {

    private ImageView returns;
    private TextView bookMarkImage,//书签
            theCollectionImage,//收藏
            goodsImage;//商品
    /**
     * wushujuLinear is shared by all tabs, youLinear is the content panel for the bookmark and
     * article tabs, and goodsyouLinear is the content panel for the goods tab; each result
     * callback shows one and hides the other.
     */
    private LinearLayout wushujuLinear,//无数据
            youLinear,//有数据
            goodsyouLinear;//商品有数据

    private TwinklingRefreshLayout mTwinklingRefreshLayout;//书签
    /**
     * Backing rows for the bookmark, article and goods adapters in that order; each row is a
     * key/value map filled in a success callback, and the adapters read these same lists, so they
     * are cleared and refilled in place rather than replaced.
     */
    private List<Map<String, Object>> mDatas;
    private List<Map<String, Object>> mtheCollectionDatas;
    private List<Map<String, Object>> goodsDatas;
    /**
     * The article tab looks up the same recycler id as the bookmark tab, so
     * theCollectionRecyclerView and recyclerView end up pointing at one widget.
     */
    private RecyclerView recyclerView, theCollectionRecyclerView, goodsRecyclerView;
    private TwinklingRefreshLayout mtheCollectionTwinklingRefreshLayout;
    private BookMarkAdapter adapter;//书签
    private GoodsAdapter goodsAdapter;//商品
    private TheCollectionAdapter theCollectionAdapter;//文章
    CheckBox check;
    ContextShowAddLikePersenter addLikePersenter;
    IsLoginDialog loginDialog;//是否登录
    CollectInfoPersenter infoPersenter;//收藏文章
    private int type = 1;//1、下拉刷新，2、加载
    /**
     * Despite the name, this is the number of items requested, not a page index: 10 on first load
     * or refresh, then 20, 30 and so on with each load-more, and the server returns the whole list
     * up to that count.
     */
    private int page = 10;
    CollectPersenter collectPersenter;//收藏店铺
    private int theCollectionType = 1;//1、下拉刷新，2、加载
    private int theCollectionPage = 10;
    CollectionListPersenter collectionListPersenter;
    private TwinklingRefreshLayout goodsTwinklingRefreshLayout;
    private int goodsType = 1;//1、下拉刷新，2、加载
    private int goodsPage = 10;
    /**
     * Extra key under which newIntent stores the caller's type string; the shown code never reads
     * it back.
     */
    private static final String TYPE = "type";

    /**
     * Starts this screen from any Context, passing type as an extra; the activity itself does not
     * look at that value.
     */
    public static void newIntent(Context context, String type) {
        Intent intent = new Intent(context, MyCollectionActivity.class);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
    }

    /**
     * Binds the header buttons, marks the bookmark tab as selected with the yellow background and
     * white text, and builds the bookmark list so it is the tab shown first.
     */
    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        wushujuLinear = (LinearLayout) findViewById(R.id.wushujuLinear);
        youLinear = (LinearLayout) findViewById(R.id.youLinear);
        goodsyouLinear = (LinearLayout) findViewById(R.id.goodsyouLinear);
        bookMarkImage = (TextView) findViewById(R.id.bookMarkImage);
        bookMarkImage.setBackgroundResource(R.mipmap.wdsc_huanganniu);
        bookMarkImage.setTextColor(getResources().getColor(R.color.color_fff));
        bookMarkImage.setOnClickListener(this);
        theCollectionImage = (TextView) findViewById(R.id.theCollectionImage);
        theCollectionImage.setOnClickListener(this);
        goodsImage = (TextView) findViewById(R.id.goodsImage);
        goodsImage.setOnClickListener(this);
        bookMark();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Issues the first bookmark request with a count of 10 and creates the other presenters. The
     * refresh listeners built in bookMark() read collectPersenter only when a gesture fires, so it
     * needs to be set here before the user can pull the list.
     */
    @Override
    public void initData() {
        showProgressDialog(getString(R.string.progress), true);
        collectPersenter = new CollectPersenter(this);
        collectPersenter.setCollect(UserId.userIdFeng, "0", String.valueOf(FragmentMain.lng),
                String.valueOf(FragmentMain.lat), "1", String.valueOf(page));
        infoPersenter = new CollectInfoPersenter(this);
        addLikePersenter = new ContextShowAddLikePersenter(this);
        collectionListPersenter = new CollectionListPersenter(this);
    }

    /**
     * Each tab branch repeats one pattern: the chosen button gets the yellow background and white
     * text, the other two get the white background and grey text, the panels are toggled, the
     * tab's list is rebuilt empty, and its request is sent. The count fields are not reset here,
     * so returning to a tab after a load-more requests that larger count again.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.returns:
                finish();
                break;
            case R.id.bookMarkImage://书签
                bookMarkImage.setBackgroundResource(R.mipmap.wdsc_huanganniu);
                bookMarkImage.setTextColor(getResources().getColor(R.color.color_fff));
                theCollectionImage.setBackgroundResource(R.mipmap.wdsc_baianniu);
                theCollectionImage.setTextColor(getResources().getColor(R.color.color_ccc));
                goodsImage.setBackgroundResource(R.mipmap.wdsc_baianniu);
                goodsImage.setTextColor(getResources().getColor(R.color.color_ccc));
                youLinear.setVisibility(View.VISIBLE);
                // Hides the goods panel so that only the shared bookmark and article content area
                // can appear.
                goodsyouLinear.setVisibility(View.GONE);
                bookMark();
                showProgressDialog(getString(R.string.progress), true);
                collectPersenter.setCollect(UserId.userIdFeng, "0", String.valueOf(FragmentMain.lng),
                        String.valueOf(FragmentMain.lat), "1", String.valueOf(page));
                break;
            case R.id.goodsImage://商品
                theCollectionImage.setBackgroundResource(R.mipmap.wdsc_baianniu);
                theCollectionImage.setTextColor(getResources().getColor(R.color.color_ccc));
                bookMarkImage.setBackgroundResource(R.mipmap.wdsc_baianniu);
                bookMarkImage.setTextColor(getResources().getColor(R.color.color_ccc));
                goodsImage.setBackgroundResource(R.mipmap.wdsc_huanganniu);
                goodsImage.setTextColor(getResources().getColor(R.color.color_fff));
                // goodsyouLinear is left as it is here; it becomes visible only when
                // getCollectionList_success gets a non-null result.
                youLinear.setVisibility(View.GONE);
                goods();
                showProgressDialog(getString(R.string.progress), true);
                collectionListPersenter.setCollectionList(FragmentMain.userId, "1", String.valueOf(goodsPage));
                break;
            case R.id.theCollectionImage://文章
                theCollectionImage.setBackgroundResource(R.mipmap.wdsc_huanganniu);
                theCollectionImage.setTextColor(getResources().getColor(R.color.color_fff));
                bookMarkImage.setBackgroundResource(R.mipmap.wdsc_baianniu);
                bookMarkImage.setTextColor(getResources().getColor(R.color.color_ccc));
                goodsImage.setBackgroundResource(R.mipmap.wdsc_baianniu);
                goodsImage.setTextColor(getResources().getColor(R.color.color_ccc));
                youLinear.setVisibility(View.VISIBLE);
                goodsyouLinear.setVisibility(View.GONE);
                theCollection();
                showProgressDialog(getString(R.string.progress), true);
                infoPersenter.setCollectInfo(UserId.userIdFeng, "1", String.valueOf(FragmentMain.lng),
                        String.valueOf(FragmentMain.lat), "1", String.valueOf(theCollectionPage));
                break;
        }
    }

    //书签
    public void bookMark() {
        // Creates a new empty list, a new header and footer, a new refresh listener and a new
        // adapter on every call, so switching back to this tab throws away the rows shown before.
        mDatas = new ArrayList<Map<String, Object>>();
        mTwinklingRefreshLayout = (TwinklingRefreshLayout) findViewById(R.id.bookMark_swipe);
        SinaRefreshView headerView1 = new SinaRefreshView(this);
        //设置下拉刷新箭头
        headerView1.setArrowResource(R.mipmap.arrow);
        // ARGB colour for the pull-down header text; the leading ff byte makes it fully opaque.
        headerView1.setTextColor(0xff745d5c);
        mTwinklingRefreshLayout.setHeaderView(headerView1);

        LoadingView loadingView1 = new LoadingView(this);
        mTwinklingRefreshLayout.setBottomView(loadingView1);

        mTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Refresh returns to the first 10 items; the callback then clears mDatas and
                // refills it.
                type = 1;
                page = 10;
                showProgressDialog(getString(R.string.progress), true);
                collectPersenter.setCollect(UserId.userIdFeng, "0", String.valueOf(FragmentMain.lng),
                        String.valueOf(FragmentMain.lat), "1", String.valueOf(page));
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                type = 2;
                // Load-more asks for 10 more than last time, e.g. 10 becomes 20;
                // getCollect_success then replaces all rows with those 20 instead of appending to
                // them.
                page = page + 10;
                showProgressDialog(getString(R.string.progress), true);
                collectPersenter.setCollect(UserId.userIdFeng, "0", String.valueOf(FragmentMain.lng),
                        String.valueOf(FragmentMain.lat), "1", String.valueOf(page));
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.bookMark_recycler);
        adapter = new BookMarkAdapter(this, mDatas, new BookMarkAdapter.Click() {
            @Override
            public void onClick(View view, int position) {
                // The row's shopId came from getMerchantId in getCollect_success and is passed to
                // the store details screen with a fixed "0".
                StoreDetailsInIfActivity.newIntent(MyCollectionActivity.this, mDatas.get(position).get("shopId").toString(), "0");
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    //文章
    public void theCollection() {
        mtheCollectionDatas = new ArrayList<Map<String, Object>>();
        // Uses the bookMark_swipe id, so this tab takes over the bookmark tab's refresh layout and
        // replaces its header, footer and listener.
        mtheCollectionTwinklingRefreshLayout = (TwinklingRefreshLayout) findViewById(R.id.bookMark_swipe);
        SinaRefreshView headerView1 = new SinaRefreshView(this);
        //设置下拉刷新箭头
        headerView1.setArrowResource(R.mipmap.arrow);
        headerView1.setTextColor(0xff745d5c);
        mtheCollectionTwinklingRefreshLayout.setHeaderView(headerView1);

        LoadingView loadingView1 = new LoadingView(this);
        mtheCollectionTwinklingRefreshLayout.setBottomView(loadingView1);

        mtheCollectionTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                theCollectionType = 1;
                theCollectionPage = 10;
                showProgressDialog(getString(R.string.progress), true);
                infoPersenter.setCollectInfo(UserId.userIdFeng, "1", String.valueOf(FragmentMain.lng),
                        String.valueOf(FragmentMain.lat), "1", String.valueOf(theCollectionPage));
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                theCollectionType = 2;
                // Same growth as the bookmark tab: 10, then 20, then 30 articles, each time
                // replacing the whole list.
                theCollectionPage = theCollectionPage + 10;
                showProgressDialog(getString(R.string.progress), true);
                infoPersenter.setCollectInfo(UserId.userIdFeng, "1", String.valueOf(FragmentMain.lng),
                        String.valueOf(FragmentMain.lat), "1", String.valueOf(theCollectionPage));
            }
        });
        theCollectionRecyclerView = (RecyclerView) findViewById(R.id.bookMark_recycler);
        // This list is handed to the adapter empty and is not filled in anywhere shown.
        List<Integer> list = new ArrayList<>();
        theCollectionAdapter = new TheCollectionAdapter(this, list, mtheCollectionDatas, new TheCollectionAdapter.Click() {
            @Override
            public void onClick(View view, int position) {
            }

            @Override
            public void onClick1(View view, int position, CheckBox checkBox, TextView likeNum) {
                // An empty FragmentMain.userId sends the tap to the login dialog instead of
                // counting it as a like.
                if (!FragmentMain.userId.equals("")) {
                    check = checkBox;
                    // At this point the checkbox already has its new state, so checked means the
                    // user has just liked the article and unchecked means the like was removed;
                    // the setChecked calls keep that same state.
                    if (check.isChecked()) {
                        check.setChecked(true);
                        // The count is read back from the label itself, with spaces and hyphens
                        // removed before parsing, e.g. "12" becomes 13 when checked and 11 when
                        // unchecked; text that is not a number makes parseInt throw.
                        String num = likeNum.getText().toString().trim().replace(" ", "").replace("-", "");
                        int a = Integer.parseInt(num) + 1;
                        likeNum.setText(String.valueOf(a));
                        // A row without an articleId only changes the label locally; otherwise the
                        // like request is sent with the same final argument "1" in both branches.
                        if (mtheCollectionDatas.get(position).get("articleId") != null) {
                            addLikePersenter.setContextShowAddLike(UserId.userIdFeng, mtheCollectionDatas.get(position).get("articleId").toString(), "1");
                        }
                    } else {
                        check.setChecked(false);
                        String num = likeNum.getText().toString().trim().replace(" ", "").replace("-", "");
                        int b = Integer.parseInt(num) - 1;
                        likeNum.setText(String.valueOf(b));
                        if (mtheCollectionDatas.get(position).get("articleId") != null) {
                            addLikePersenter.setContextShowAddLike(UserId.userIdFeng, mtheCollectionDatas.get(position).get("articleId").toString(), "1");
                        }
                    }
                } else {
                    // Undoes the check the user just made, because the like is not recorded.
                    checkBox.setChecked(false);
                    // The dialog is created once and reused; its click listener is set again on
                    // every tap, and each tap replaces the previous one.
                    if (loginDialog == null) {
                        loginDialog = new IsLoginDialog(MyCollectionActivity.this);
                    }
                    loginDialog.setOnClickDialog(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LoginActivity.newIntent(MyCollectionActivity.this);
                        }
                    });
                    loginDialog.show();
                }
            }
        });
        // Two-column vertical staggered grid, so article cards can have different heights.
        theCollectionRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        theCollectionRecyclerView.setAdapter(theCollectionAdapter);
    }

    //商品
    public void goods() {
        // Like bookMark(), but with its own goods_swipe and goods_recycler views, so this tab
        // keeps separate widgets and state from the other two.
        goodsDatas = new ArrayList<Map<String, Object>>();
        goodsTwinklingRefreshLayout = (TwinklingRefreshLayout) findViewById(R.id.goods_swipe);
        SinaRefreshView headerView1 = new SinaRefreshView(this);
        //设置下拉刷新箭头
        headerView1.setArrowResource(R.mipmap.arrow);
        headerView1.setTextColor(0xff745d5c);
        goodsTwinklingRefreshLayout.setHeaderView(headerView1);

        LoadingView loadingView1 = new LoadingView(this);
        goodsTwinklingRefreshLayout.setBottomView(loadingView1);

        goodsTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                goodsType = 1;
                // Goods requests take FragmentMain.userId and no coordinates, unlike the bookmark
                // and article requests, which use UserId.userIdFeng and FragmentMain.lng/lat.
                goodsPage = 10;
                showProgressDialog(getString(R.string.progress), true);
                collectionListPersenter.setCollectionList(FragmentMain.userId, "1", String.valueOf(goodsPage));
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                goodsType = 2;
                goodsPage = goodsPage + 10;
                showProgressDialog(getString(R.string.progress), true);
                collectionListPersenter.setCollectionList(FragmentMain.userId, "1", String.valueOf(goodsPage));
            }
        });
        goodsRecyclerView = (RecyclerView) findViewById(R.id.goods_recycler);
        List<Integer> list = new ArrayList<>();
        goodsAdapter = new GoodsAdapter(this, list, goodsDatas, new GoodsAdapter.Click() {
            @Override
            public void onClick(View view, int position) {
                // A row opens the group-buying details screen only when it has both a goodsId and
                // a groupId; any other row does nothing on tap.
                if (goodsDatas.get(position).get("goodsId") != null && goodsDatas.get(position).get("groupId") != null) {
                    GroupBuyingDetailsActivity.newIntent(MyCollectionActivity.this, goodsDatas.get(position).get("goodsId").toString(), goodsDatas.get(position).get("groupId").toString());
                }
            }
        });
        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        goodsRecyclerView.setAdapter(goodsAdapter);
    }

    /**
     * Required by one of the view interfaces; this screen takes no action on this callback.
     */
    @Override
    public void user_token(int errorcode, String message) {

    }

    //商品
    @Override
    public void getCollectionList_success(List<CollectionListBean> ls_bean) {
        // Ends the progress dialog and both refresh animations before touching the data, because
        // the same callback answers first load, refresh and load-more.
        dismissProgressDialog();
        goodsTwinklingRefreshLayout.onFinishLoadMore();
        goodsTwinklingRefreshLayout.onFinishRefresh();
        // Clears before checking for null, so a null result also empties the list that was shown
        // before, and the no-data panel covers it.
        goodsDatas.clear();
        if (ls_bean != null) {
            for (int i = 0; i < ls_bean.size(); i++) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("goodsId", ls_bean.get(i).getGoodsId());
                map.put("groupId", ls_bean.get(i).getGroupId());
                map.put("headImage", ls_bean.get(i).getHeadImage());
                map.put("name", ls_bean.get(i).getName());
                map.put("present", ls_bean.get(i).getPresent());
                map.put("status", ls_bean.get(i).getStatus());
                goodsDatas.add(map);
            }
            // An empty but non-null list still takes this branch and shows the empty content panel
            // rather than the no-data panel.
            goodsAdapter.notifyDataSetChanged();
            wushujuLinear.setVisibility(View.GONE);
            goodsyouLinear.setVisibility(View.VISIBLE);
        } else {
            wushujuLinear.setVisibility(View.VISIBLE);
            goodsyouLinear.setVisibility(View.GONE);
        }
    }

    /**
     * Any failure shows the shared no-data panel for the goods tab; no message is shown to the
     * user.
     */
    @Override
    public void getCollectionList_fail(int errorcode, String message) {
        dismissProgressDialog();
        goodsTwinklingRefreshLayout.onFinishLoadMore();
        goodsTwinklingRefreshLayout.onFinishRefresh();
        wushujuLinear.setVisibility(View.VISIBLE);
        goodsyouLinear.setVisibility(View.GONE);
    }

    //收藏店铺
    @Override
    public void getCollect_success(List<CollectBean> ls_bean) {
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishLoadMore();
        mTwinklingRefreshLayout.onFinishRefresh();
        // Whole-list replacement, matching the growing count sent by onLoadMore in bookMark().
        mDatas.clear();
        if (ls_bean != null) {
            for (int i = 0; i < ls_bean.size(); i++) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("bookMardShopName", ls_bean.get(i).getName());
                map.put("shopScore", ls_bean.get(i).getScore());
                map.put("shopId", ls_bean.get(i).getMerchantId());
                // shopType is added only when present, so the adapter has to accept rows without
                // that key.
                if (ls_bean.get(i).getTypeName() != null) {
                    map.put("shopType", ls_bean.get(i).getTypeName());
                }
                // The city name goes under bookMardDistance1 while the actual distance goes under
                // bookMardDistance; the adapter reads them by these key names.
                map.put("bookMardDistance1", ls_bean.get(i).getCityName());
                map.put("bookMardDistance", ls_bean.get(i).getDistance());
                map.put("bookMarkImage", ls_bean.get(i).getIcon());
                mDatas.add(map);
            }
            adapter.notifyDataSetChanged();
            wushujuLinear.setVisibility(View.GONE);
            youLinear.setVisibility(View.VISIBLE);
        } else {
            wushujuLinear.setVisibility(View.VISIBLE);
            youLinear.setVisibility(View.GONE);
        }
    }

    @Override
    public void getCollect_fail(int errorcode, String message) {
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);
        // A message of exactly "[]" is not shown as a toast, so that case shows only the no-data
        // panel; any other text is shown, and a null message would throw here.
        if (!message.equals("[]")) {
            T.show(MyCollectionActivity.this, message);
        }
    }

    //收藏文章
    @Override
    public void getCollectInfo_success(List<CollectInfoBean> ls_bean) {
        dismissProgressDialog();
        mtheCollectionTwinklingRefreshLayout.onFinishLoadMore();
        mtheCollectionTwinklingRefreshLayout.onFinishRefresh();
        //每次返回的都是从第一页起的整个列表，先清空list
        mtheCollectionDatas.clear();
        // An empty result shows the no-data panel.
        if (ls_bean.size() != 0) {
            for (int i = 0; i < ls_bean.size(); i++) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("title", ls_bean.get(i).getTitle());
                map.put("readNum", ls_bean.get(i).getReadNum());
                map.put("headImage", ls_bean.get(i).getHeadImage());
                map.put("nickName", ls_bean.get(i).getNickName());
                map.put("likeNum", ls_bean.get(i).getLikeNum());
                // Both booleans are stored as the strings "true" or "false", so code reading these
                // rows compares text, not Boolean values.
                map.put("ifLike", String.valueOf(ls_bean.get(i).isIfLike()));
                map.put("ifCollect", String.valueOf(ls_bean.get(i).isIfCollect()));
                map.put("articleType", ls_bean.get(i).getArticleType());
                map.put("articleId", ls_bean.get(i).getArticleId());
                List<CollectInfoBean.ImagesBean> imagesBean = ls_bean.get(i).getImages();
                // Only the first image is kept, together with its size; rows without images have
                // no url, width or height keys.
                if (imagesBean != null && imagesBean.size() > 0) {
                    map.put("url", imagesBean.get(0).getUrl());
                    map.put("width", imagesBean.get(0).getWidth());
                    map.put("height", imagesBean.get(0).getHeight());
                }
                mtheCollectionDatas.add(map);
            }
            // Notifies the article adapter, which shares its recycler with the bookmark tab, so
            // the grid now shows article rows.
            theCollectionAdapter.notifyDataSetChanged();
            wushujuLinear.setVisibility(View.GONE);
            youLinear.setVisibility(View.VISIBLE);
        } else {
            wushujuLinear.setVisibility(View.VISIBLE);
            youLinear.setVisibility(View.GONE);
        }
    }

    @Override
    public void getCollectInfo_fail(int errorcode, String message) {
        // Ends the same loading state as the success path so a failed refresh or load-more does
        // not leave the spinner running.
        dismissProgressDialog();
        mtheCollectionTwinklingRefreshLayout.onFinishLoadMore();
        mtheCollectionTwinklingRefreshLayout.onFinishRefresh();
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);
        if (!message.equals("[]")) {
            T.show(MyCollectionActivity.this, message);
        }
    }

    @Override
    public void getContextShowAddLike_success(String ls_bean) {
        // The like counter was already changed locally in onClick1; a successful request only
        // shows the returned text and leaves the checkbox and count as they are.
        dismissProgressDialog();
        T.show(MyCollectionActivity.this, ls_bean);
    }

    @Override
    public void getContextShowAddLike_fail(int errorcode, String message) {
        // On failure the local like state is not rolled back; only the error text is shown.
        dismissProgressDialog();
        T.show(MyCollectionActivity.this, message);
    }
}
