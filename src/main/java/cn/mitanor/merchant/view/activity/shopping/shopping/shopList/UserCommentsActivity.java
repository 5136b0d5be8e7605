/*
 * Shows user comments for either a shop or a single group-buying goods item, chosen by whether the
 * goodsId extra is empty. The activity is the view for two presenters. initData creates them and
 * sends the first request. initViews picks the matching adapter and wires pull-to-refresh and
 * load-more, which send the same request again with a different item count. Each success callback
 * rebuilds the shared row list and the matching image list from scratch, then switches between the
 * empty-state layout and the content layout.
 */
package cn.mitanor.merchant.view.activity.shopping.shopping.shopList;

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

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.EvaluationManagementBean;
import cn.mitanor.merchant.bean.shopping.GoodsCommentBean;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_EvaluationManagement;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GoodsComment;
import cn.mitanor.merchant.presenter.sign.shopping.EvaluationManagementPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.GoodsCommentPersenter;
import cn.mitanor.merchant.view.adapter.shopping.GroupBuyingStoreEvaluationAdapter;
import cn.mitanor.merchant.view.adapter.shopping.StoreEvaluationAdapter1;
import cn.mitanor.merchant.view.adapter.shopping.StroePhotoAdapter;
import cn.mitanor.utils.T;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.my.fakerti.base.activity.BaseActivity;
import com.my.fakerti.widget.view.dialog.PhotoDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评论管理
 */

public class UserCommentsActivity extends BaseActivity implements View.OnClickListener, V_EvaluationManagement, V_GoodsComment {

    private ImageView returns;//返回
    private GroupBuyingStoreEvaluationAdapter userReviewsCouponAdapter;
    private StoreEvaluationAdapter1 adapter;

    /**
     * Intent extra keys written by newIntent and read back through getIntent() everywhere the
     * shop/goods choice or an id is needed.
     */
    private static final String SHOPID = "shopId";
    private static final String GOODSID = "goodsId";

    private static final String COMMENTSTYPE = "type";
    private RecyclerView recyclerView;
    /**
     * Row data shared by whichever adapter is active; row i here lines up with entry i of
     * imageBeans or imageBeanss because both lists are cleared and appended together.
     */
    private List<Map<String, Object>> mDatas;
    /**
     * Created lazily on the first photo tap, then reused for later previews.
     */
    private PhotoDialog dialog;
    private TwinklingRefreshLayout mTwinklingRefreshLayout;
    private int type = 1;
    /**
     * This is a running item count, not a page index: every request asks for page 1 with this many
     * items, so loading more re-fetches the whole list at a larger size.
     */
    private int page = 10;//("10","20","30"等)

    private LinearLayout wushujuLinear, youLinear;

    EvaluationManagementPersenter managementPersenter;
    private GoodsCommentPersenter commentPersenter;
    List<List<EvaluationManagementBean.ImageBean>> imageBeans;//存储商家评论图片
    List<List<GoodsCommentBean.ImageBean>> imageBeanss;//存储团购商品评论图片

    /**
     * The goodsId argument must be non-null, because the activity calls equals on it. An empty
     * string selects shop mode, in which shopId is used.
     */
    public static void newIntent(Context context, String type, String shopId, String goodsId) {
        Intent intent = new Intent(context, UserCommentsActivity.class);
        intent.putExtra(COMMENTSTYPE, type);
        intent.putExtra(SHOPID, shopId);
        intent.putExtra(GOODSID, goodsId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_comments);
    }

    @Override
    public void initViews() {

        returns = findViewById(R.id.returns);
        returns.setOnClickListener(this);

        wushujuLinear = findViewById(R.id.wushujuLinear);
        youLinear = findViewById(R.id.youLinear);

        mTwinklingRefreshLayout = findViewById(R.id.comments_swipe);
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745D5C);
        mTwinklingRefreshLayout.setHeaderView(headerView);

        LoadingView loadingView = new LoadingView(this);
        mTwinklingRefreshLayout.setBottomView(loadingView);
        // Both listeners reference the presenter fields assigned in initData, so those must exist
        // before the user can pull the list.
        mTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // A refresh resets the count to the first 10 items, so a list grown by load-more
                // shrinks back.
                type = 1;
                page = 10;
                if (getIntent().getStringExtra(GOODSID).equals("")) {
                    managementPersenter.getEvaluationManagement(getIntent().getStringExtra(SHOPID), 1, page);
                } else {
                    commentPersenter.setGoodsComment(getIntent().getStringExtra(GOODSID), "1", String.valueOf(page));
                }


                // The indicator is closed after 2 seconds whether or not a response has arrived,
                // so the spinner cannot hang if a callback never fires.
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
                // Grows the count by 10, e.g. 10 to 20 after the first load-more. The request is
                // still for page 1, so the response replaces the whole list with 20 items rather
                // than appending 10.
                page = page + 10;
                if (getIntent().getStringExtra(GOODSID).equals("")) {
                    managementPersenter.getEvaluationManagement(getIntent().getStringExtra(SHOPID), 1, page);
                } else {
                    commentPersenter.setGoodsComment(getIntent().getStringExtra(GOODSID), "1", String.valueOf(page));
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });
        recyclerView = findViewById(R.id.comments_recycler);
        mDatas = new ArrayList<>();
        imageBeans = new ArrayList<>();
        imageBeanss = new ArrayList<>();
        // Shop mode and goods mode each get their own adapter type and image list. Only one
        // adapter is built, so only the matching success callback can safely notify it.
        if (getIntent().getStringExtra(GOODSID).equals("")) {
            adapter = new StoreEvaluationAdapter1(this,imageBeans, mDatas, new StroePhotoAdapter.PhotoListener() {

                @Override
                public void photoOnclickListener(String photoPath, View v) {

                    // An empty or null path shows a toast instead of opening the preview dialog.
                    if (!TextUtils.isEmpty(photoPath)) {
                        if (dialog == null) {
                            dialog = new PhotoDialog(UserCommentsActivity.this);
                        }
                        dialog.setPhotoPath(UserCommentsActivity.this, photoPath);
                        dialog.show();
                    } else {
                        T.show(UserCommentsActivity.this, "图片暂时无法预览");
                    }
                }
            }, new StoreEvaluationAdapter1.Click() {
                @Override
                public void onClick1(View view, int position) {

                }
            });
            // The layout manager is set in each branch because only one of the two adapters is
            // ever attached.
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
        } else {
            userReviewsCouponAdapter = new GroupBuyingStoreEvaluationAdapter(this, imageBeanss, mDatas, new StroePhotoAdapter.PhotoListener() {

                @Override
                public void photoOnclickListener(String photoPath, View v) {

                    if (!TextUtils.isEmpty(photoPath)) {
                        if (dialog == null) {
                            dialog = new PhotoDialog(UserCommentsActivity.this);
                        }
                        dialog.setPhotoPath(UserCommentsActivity.this, photoPath);
                        dialog.show();
                    } else {
                        T.show(UserCommentsActivity.this, "图片暂时无法预览");
                    }
                }
            }, new GroupBuyingStoreEvaluationAdapter.Click() {
                @Override
                public void onClick1(View view, int position) {

                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(userReviewsCouponAdapter);
        }
    }

    @Override
    public void initData() {
        // The progress dialog is dismissed in each success and fail callback.
        showProgressDialog(getString(R.string.progress), true);
        managementPersenter = new EvaluationManagementPersenter(this);
        commentPersenter = new GoodsCommentPersenter(this);
        // Sends the first request with the initial count of 10. The mode check matches the one in
        // initViews, so the response reaches the adapter that was built.
        if (getIntent().getStringExtra(GOODSID).equals("")) {
            managementPersenter.getEvaluationManagement(getIntent().getStringExtra(SHOPID), 1, page);
        } else {
            commentPersenter.setGoodsComment(getIntent().getStringExtra(GOODSID), "1", String.valueOf(page));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.returns:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Callback for shop mode, which notifies adapter. It must only arrive after initViews has
     * built the shop adapter.
     */
    @Override
    public void getEvaluationManagement_success(List<EvaluationManagementBean> ls_bean) {
        dismissProgressDialog();
        // Stops any pull-to-refresh or load-more animation as soon as data arrives, ahead of the
        // 2-second fallback.
        mTwinklingRefreshLayout.onFinishLoadMore();
        mTwinklingRefreshLayout.onFinishRefresh();
        // Clearing both lists before refilling keeps them index-aligned. Because the request
        // always asks for page 1, the full result set replaces the old one.
        mDatas.clear();
        imageBeans.clear();

        if (ls_bean.size() != 0) {
            for (int i = 0; i < ls_bean.size(); i++) {

                // The image list of one comment is stored apart from the map, so the adapter reads
                // photos by row position.
                List<EvaluationManagementBean.ImageBean> bean= ls_bean.get(i).getImage();

                imageBeans.add(bean);
                Map<String, Object> map = new HashMap<>();
                // These map keys are what the adapter looks up when binding a row; renaming one
                // here means renaming it there too.
                map.put("circleImageView", ls_bean.get(i).getHeadImage());
                map.put("eva_user_name", ls_bean.get(i).getNickName());
                map.put("replyTiem", ls_bean.get(i).getCreateTime());
                map.put("eva_context", ls_bean.get(i).getCommentContent());
                map.put("id", ls_bean.get(i).get_id());
                map.put("quality", ls_bean.get(i).getQuality());
                mDatas.add(map);
            }
            // The adapter is notified only when rows exist. If a refresh returns an empty list,
            // the cleared data is hidden behind the empty-state layout instead.
            adapter.notifyDataSetChanged();
            wushujuLinear.setVisibility(View.GONE);
            youLinear.setVisibility(View.VISIBLE);
        } else {
            wushujuLinear.setVisibility(View.VISIBLE);
            youLinear.setVisibility(View.GONE);
        }

    }

    /**
     * On failure the current rows are kept in memory but hidden behind the empty-state layout.
     */
    @Override
    public void getEvaluationManagement_fail(int errorcode, String message) {
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishLoadMore();
        mTwinklingRefreshLayout.onFinishRefresh();
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);
    }

    /**
     * Callback for goods mode. It fills imageBeanss and notifies the group-buying adapter built in
     * initViews. The refresh and load-more indicators are left to the 2-second runnables.
     */
    @Override
    public void getGoodsComment_success(List<GoodsCommentBean> ls_bean) {
        dismissProgressDialog();
        mDatas.clear();
        imageBeanss.clear();

        if (ls_bean.size() != 0) {
            for (int i = 0; i < ls_bean.size(); i++) {

                // Each comment's images are appended in the same loop step as its map, so photo
                // lists stay aligned with rows.
                List<GoodsCommentBean.ImageBean> bean= ls_bean.get(i).getImage();
                imageBeanss.add(bean);

                Map<String, Object> map = new HashMap<>();
                map.put("circleImageView", ls_bean.get(i).getHeadImage());
                map.put("eva_user_name", ls_bean.get(i).getNickName());
                map.put("replyTiem", ls_bean.get(i).getCreateTime());
                map.put("eva_context", ls_bean.get(i).getCommentContent());
                map.put("id", ls_bean.get(i).get_id());
                map.put("quality", ls_bean.get(i).getQuality());
                mDatas.add(map);
            }
            userReviewsCouponAdapter.notifyDataSetChanged();
            wushujuLinear.setVisibility(View.GONE);
            youLinear.setVisibility(View.VISIBLE);
        } else {
            wushujuLinear.setVisibility(View.VISIBLE);
            youLinear.setVisibility(View.GONE);
        }

    }

    /**
     * Mirrors the shop-mode failure path: stop the indicators and show the empty-state layout.
     */
    @Override
    public void getGoodsComment_fail(int errorcode, String message) {
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishLoadMore();
        mTwinklingRefreshLayout.onFinishRefresh();
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);
    }

    /**
     * Token-related callback required by the view interface; its body is empty.
     */
    @Override
    public void user_token(int errorcode, String message) {

    }
}
