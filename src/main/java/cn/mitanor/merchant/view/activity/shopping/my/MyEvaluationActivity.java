/*
 * Lists the current user's reviews in two tabs, store reviews and goods reviews, each with its own
 * pull-to-refresh layout, RecyclerView and adapter. Store reviews are requested through
 * CommentListPersenter with UserId.userIdFeng and the location held in FragmentMain, and arrive in
 * getCommentList_success. Goods reviews go through CmsGoodscommentPersenter and arrive in
 * getCmsGoodscommen_success. Each success callback clears its backing lists and rebuilds one map
 * per review, so the adapter sharing those lists redraws from scratch. The page count is shared by
 * both tabs, and one photo preview dialog serves both adapters.
 */
package cn.mitanor.merchant.view.activity.shopping.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.CmsGoodscommenBean;
import cn.mitanor.merchant.bean.shopping.CommentListBean;
import cn.mitanor.merchant.configure.UserId;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_CmsGoodscomment;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_CommentList;
import cn.mitanor.merchant.presenter.sign.shopping.CmsGoodscommentPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.CommentListPersenter;
import cn.mitanor.merchant.view.BaseActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.groupBuying.GroupBuyingDetailsActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.StoreDetailsActivity;
import cn.mitanor.merchant.view.adapter.shopping.GoodsEvaluationAdapter;
import cn.mitanor.merchant.view.adapter.shopping.StoreEvaluationAdapter2;
import cn.mitanor.merchant.view.adapter.shopping.StroePhotoAdapter;
import cn.mitanor.merchant.view.fragment.FragmentMain;
import cn.mitanor.utils.T;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.my.fakerti.widget.view.dialog.PhotoDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的评价  商户和商品
 */
public class MyEvaluationActivity extends BaseActivity implements View.OnClickListener, V_CmsGoodscomment, V_CommentList {
    private ImageView returns;//返回
    private LinearLayout youLinear, youLinear1;//数据展示
    CmsGoodscommentPersenter cmsGoodscommentPersenter;
    CommentListPersenter listPersenter;
    private LinearLayout wushujuLinear;//无数据
    private RelativeLayout nearbyDiscount;
    private TextView nearbyDiscountText, nearbyDiscountBack;
    private RelativeLayout wholeNetwork;
    private TextView wholeNetworkText, wholeNetworkBack;
    private RecyclerView recyclerView;
    private RecyclerView recyclerViewGoods;
    private StoreEvaluationAdapter2 adapter;
    private GoodsEvaluationAdapter adapterGoods;
    private TwinklingRefreshLayout mTwinklingRefreshLayout, mTwinklingRefreshLayoutGoods;//刷新
    /**
     * One image list per store review, kept in the same order as mDatas so index i in both lists
     * refers to the same review.
     */
    List<List<CommentListBean.ImageBean>> imageBeans;
    List<List<CmsGoodscommenBean.CommentImageBean>> imageBeansGoods;
    /**
     * Goods-tab rows; created only when setWholeNetwork runs, and replaced by a new list each time
     * that tab is opened again.
     */
    private List<Map<String, Object>> mDatasGoods;
    private List<Map<String, Object>> mDatas;
    private int type = 1;
    /**
     * Sent as the last request argument while the argument before it stays "1"; it starts at 10,
     * goes back to 10 on refresh and gains 10 per load-more, so two load-mores send 20 and then
     * 30. Both tabs read and change the same value.
     */
    private int page = 10;
    /**
     * Photo preview dialog, built on the first tap of a non-empty image path and reused afterwards
     * by both tabs.
     */
    private PhotoDialog dialog;

    public static void newIntent(Context context) {
        Intent intent = new Intent(context, MyEvaluationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_evaluation);
    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);

        //无数据
        wushujuLinear = (LinearLayout) findViewById(R.id.wushujuLinear);
        youLinear = (LinearLayout) findViewById(R.id.youLinear);
        youLinear1 = (LinearLayout) findViewById(R.id.youLinear1);


        //门店评价
        nearbyDiscount = (RelativeLayout) findViewById(R.id.nearbyDiscount);
        nearbyDiscount.setOnClickListener(this);
        nearbyDiscountText = (TextView) findViewById(R.id.nearbyDiscountText);
        nearbyDiscountBack = (TextView) findViewById(R.id.nearbyDiscountBack);

        //商品评价
        wholeNetwork = (RelativeLayout) findViewById(R.id.wholeNetwork);
        wholeNetwork.setOnClickListener(this);
        wholeNetworkText = (TextView) findViewById(R.id.wholeNetworkText);
        wholeNetworkBack = (TextView) findViewById(R.id.wholeNetworkBack);

        // The store tab starts selected: vip_top text colour and a visible underline, while the
        // goods tab is grey with its underline hidden. setNearbyDiscount and setWholeNetwork swap
        // these same four properties.
        nearbyDiscountText.setTextColor(getResources().getColor(R.color.vip_top));
        nearbyDiscountBack.setVisibility(View.VISIBLE);
        wholeNetworkText.setTextColor(getResources().getColor(R.color.color_383838));
        wholeNetworkBack.setVisibility(View.INVISIBLE);
        //      门店
        mDatas = new ArrayList<>();
        imageBeans = new ArrayList<>();
        mTwinklingRefreshLayout = (TwinklingRefreshLayout) findViewById(R.id.evaluation_swipe);
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745D5C);
        mTwinklingRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(this);
        mTwinklingRefreshLayout.setBottomView(loadingView);
        mTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Refresh goes back to the first block of 10 store reviews.
                type = 1;
                page = 10;
                showProgressDialog(getString(R.string.progress),true);
                // listPersenter is created in initData, so this listener works only once initData
                // has run.
                listPersenter.setCommentList(UserId.userIdFeng,String.valueOf(FragmentMain.lng),String.valueOf(FragmentMain.lat),"1",String.valueOf(page));
                //下拉刷新回调
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                //上拉加载回调
                type = 2;
                // Load-more grows the requested count, for example from 10 to 20, while the
                // argument before it stays "1".
                page = page+10;
                showProgressDialog(getString(R.string.progress), true);
                listPersenter.setCommentList(UserId.userIdFeng, String.valueOf(FragmentMain.lng), String.valueOf(FragmentMain.lat), "1", String.valueOf(page));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //加载结束
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.evaluation_recycler);
        adapter = new StoreEvaluationAdapter2(this, imageBeans, mDatas, new StroePhotoAdapter.PhotoListener() {
            @Override
            public void photoOnclickListener(String str, View view) {
                // An empty path shows a toast instead of opening the preview.
                if (!TextUtils.isEmpty(str)){
                    if (dialog==null){
                        dialog = new PhotoDialog(MyEvaluationActivity.this);
                    }
                    dialog.setPhotoPath(MyEvaluationActivity.this,str);
                    dialog.show();
                }else {
                    T.show(MyEvaluationActivity.this,"图片暂时无法预览");
                }
            }
        }, new StoreEvaluationAdapter2.Click() {
            @Override
            public void onClick1(View view, int i) {
                // shopId is put into a row only when that review had shop info, so tapping a row
                // without it does nothing.
                Object shopId = mDatas.get(i).get("shopId");
                if (shopId != null) {
                    StoreDetailsActivity.newIntent(MyEvaluationActivity.this,shopId.toString());
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);


    }

    @Override
    public void initData() {
        // The store tab is loaded first because it is the tab initViews marks as selected; the
        // goods presenter is only created here and used later.
        showProgressDialog(getString(R.string.progress),true);
        listPersenter = new CommentListPersenter(this);
        cmsGoodscommentPersenter = new CmsGoodscommentPersenter(this);
        listPersenter.setCommentList(UserId.userIdFeng,String.valueOf(FragmentMain.lng),String.valueOf(FragmentMain.lat),"1",String.valueOf(page));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.returns:
                finish();
                break;
            case R.id.nearbyDiscount://门店评价
                setNearbyDiscount();
                break;
            case R.id.wholeNetwork://商品评价
                setWholeNetwork();
                break;

        }
    }

    //切换到门店评价
    private void setNearbyDiscount() {
        // Switching back re-requests store reviews with the current count, which may be above 10
        // if either tab has loaded more.
        listPersenter.setCommentList(UserId.userIdFeng,String.valueOf(FragmentMain.lng),String.valueOf(FragmentMain.lat),"1",String.valueOf(page));
        nearbyDiscountText.setTextColor(getResources().getColor(R.color.vip_top));
        nearbyDiscountBack.setVisibility(View.VISIBLE);
        wholeNetworkText.setTextColor(getResources().getColor(R.color.color_383838));
        wholeNetworkBack.setVisibility(View.INVISIBLE);
        //展示
        youLinear.setVisibility(View.VISIBLE);
        youLinear1.setVisibility(View.GONE);
    }

    //切换到商品评价
    private void setWholeNetwork() {
        // Requests goods reviews with the shared count, so a count raised on the store tab carries
        // over, and the reverse.
        cmsGoodscommentPersenter.setCmsGoodscomment(FragmentMain.userId,"1",String.valueOf(page));
        wholeNetworkText.setTextColor(getResources().getColor(R.color.vip_top));
        wholeNetworkBack.setVisibility(View.VISIBLE);
        nearbyDiscountText.setTextColor(getResources().getColor(R.color.color_383838));
        nearbyDiscountBack.setVisibility(View.INVISIBLE);
        youLinear.setVisibility(View.GONE);
        youLinear1.setVisibility(View.VISIBLE);
        //        商品评价
        mDatasGoods = new ArrayList<>();
        imageBeansGoods = new ArrayList<>();
        mTwinklingRefreshLayoutGoods = (TwinklingRefreshLayout) findViewById(R.id.evaluation_swipe1);
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745D5C);
        mTwinklingRefreshLayoutGoods.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(this);
        mTwinklingRefreshLayoutGoods.setBottomView(loadingView);
        mTwinklingRefreshLayoutGoods.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Same refresh scheme as the store tab, but the goods presenter takes the user id
                // from FragmentMain.userId rather than UserId.
                type = 1;
                page = 10;
                showProgressDialog(getString(R.string.progress), true);
                cmsGoodscommentPersenter.setCmsGoodscomment(FragmentMain.userId,  "1", String.valueOf(page));
                //下拉刷新回调
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                //上拉加载回调
                type = 2;
                page = page + 10;
                showProgressDialog(getString(R.string.progress), true);
                cmsGoodscommentPersenter.setCmsGoodscomment(FragmentMain.userId,  "1", String.valueOf(page));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //加载结束
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });
        recyclerViewGoods = (RecyclerView) findViewById(R.id.evaluation_recycler1);
        // The image tap handling matches the store adapter's and shares the same dialog field.
        adapterGoods = new GoodsEvaluationAdapter(this, imageBeansGoods, mDatasGoods, new StroePhotoAdapter.PhotoListener() {
            @Override
            public void photoOnclickListener(String str, View view) {
                if (!TextUtils.isEmpty(str)){
                    if (dialog==null){
                        dialog = new PhotoDialog(MyEvaluationActivity.this);
                    }
                    dialog.setPhotoPath(MyEvaluationActivity.this,str);
                    dialog.show();
                }else {
                    T.show(MyEvaluationActivity.this,"图片暂时无法预览");
                }
            }
        }, new GoodsEvaluationAdapter.Click() {
            @Override
            public void onClick1(View view, int i) {
                // The row opens the group-buying details using both the goodsId and groupId stored
                // for that row.
                GroupBuyingDetailsActivity.newIntent(MyEvaluationActivity.this,mDatasGoods.get(i).get("goodsId").toString(),mDatasGoods.get(i).get("groupId").toString());
            }
        });
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewGoods.setAdapter(adapterGoods);

    }

    @Override
    public void getCommentList_success(List<CommentListBean> list) {
        // Dismisses the progress dialog and ends both refresh animations first, whatever the list
        // holds.
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        // Clearing before refilling makes each reply replace the list rather than append to it,
        // which is why load-more asks for a larger count instead of another page.
        mDatas.clear();
        imageBeans.clear();
        // The list must not be null; an empty list shows the no-data panel and hides the store
        // panel.
        if (list.size()!=0) {
            for (int i = 0; i < list.size(); i++) {
                List<CommentListBean.ImageBean> bean = list.get(i).getImage();
                imageBeans.add(bean);
                Map<String, Object> map = new HashMap<>();
                map.put("circleImageView", list.get(i).getHeadImage());
                map.put("eva_user_name", list.get(i).getNickName());
                map.put("replyTiem", list.get(i).getCreateTime());
                map.put("eva_context", list.get(i).getCommentContent());
                // Only the first reply to a review is shown, and replyContext is absent when there
                // are none.
                if (list.get(i).getCommentResponses()!=null){
                    List<CommentListBean.CommentResponsesBean> commentResponses = list.get(i).getCommentResponses();
                    if (commentResponses!=null&&commentResponses.size()>0){
                        map.put("replyContext" ,commentResponses.get(0).getContent());
                    }
                }

                // Without shop info the row lacks every shop key, including shopId, which the row
                // click checks.
                if (list.get(i).getShopInfo()!=null) {
                    CommentListBean.ShopInfoBean shopInfo = list.get(i).getShopInfo();
                    map.put("score", shopInfo.getScore());
                    map.put("shopImage", shopInfo.getIcon());
                    map.put("shopName", shopInfo.getName());
                    map.put("shopType", shopInfo.getTypeName());
                    map.put("shopArea1", shopInfo.getCityName());
                    map.put("shopArea", shopInfo.getDistance());
                    map.put("shopId", shopInfo.getMerchantId());
                }

                mDatas.add(map);

            }
                // One notify after the loop redraws all the rebuilt rows.
                adapter.notifyDataSetChanged();
                wushujuLinear.setVisibility(View.GONE);
                youLinear.setVisibility(View.VISIBLE);

        } else {
            // wushujuLinear is shared by both tabs, so whichever reply arrives last decides
            // whether it shows.
            wushujuLinear.setVisibility(View.VISIBLE);
            youLinear.setVisibility(View.GONE);
        }

    }

    @Override
    public void getCommentList_fail(int errorcode, String message) {
        // A failure shows the no-data panel and hides the store panel, while the old rows in
        // mDatas stay as they were.
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);
    }

    @Override
    public void getCmsGoodscommen_success(List<CmsGoodscommenBean> list) {
        // Works like getCommentList_success for the goods tab; the keys written here are the ones
        // GoodsEvaluationAdapter and the row click read, including groupId and goodsId.
        dismissProgressDialog();
        mTwinklingRefreshLayoutGoods.onFinishRefresh();
        mTwinklingRefreshLayoutGoods.onFinishLoadMore();
        mDatasGoods.clear();
        imageBeansGoods.clear();
        // An empty reply toggles youLinear1, the goods panel, rather than youLinear.
        if (list.size()!=0) {
            for (int i = 0; i < list.size(); i++) {
                List<CmsGoodscommenBean.CommentImageBean> bean = list.get(i).getCommentImage();
                imageBeansGoods.add(bean);

                Map<String, Object> map = new HashMap<>();
                map.put("headImage", list.get(i).getHeadImage());
                map.put("nickName", list.get(i).getNickName());
                map.put("creatTime", list.get(i).getCreatTime());
                map.put("commentContent", list.get(i).getCommentContent());
                map.put("score", list.get(i).getScore());
                map.put("goodsImage", list.get(i).getGoodsImage());
                map.put("goodsName", list.get(i).getGoodsName());
                map.put("presen", list.get(i).getPresent());
                map.put("original", list.get(i).getOriginal());
                map.put("groupId",list.get(i).getGroupId());
                map.put("goodsId",list.get(i).getGoodsId());
                map.put("status", list.get(i).getStatus());
                mDatasGoods.add(map);

            }
            adapterGoods.notifyDataSetChanged();

            wushujuLinear.setVisibility(View.GONE);
            youLinear1.setVisibility(View.VISIBLE);

        } else {
            wushujuLinear.setVisibility(View.VISIBLE);
            youLinear1.setVisibility(View.GONE);
        }

    }

    @Override
    public void getCmsGoodscommen_fail(int errorcode, String message) {
        // Like the store failure, this ends the goods refresh animations and swaps youLinear1 for
        // the shared no-data panel.
        dismissProgressDialog();
        mTwinklingRefreshLayoutGoods.onFinishRefresh();
        mTwinklingRefreshLayoutGoods.onFinishLoadMore();
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear1.setVisibility(View.GONE);
    }


    /**
     * Token callbacks from either presenter are ignored here.
     */
    @Override
    public void user_token(int errorcode, String message) {

    }

}
