/*
 * Shows a pull-to-refresh news list with a banner image above it, filled from OtherNewsPersenter
 * callbacks. Views are bound in onCreateView. The refresh layout and an initially empty adapter
 * are set up in onActivityCreated. Each onResume creates a fresh presenter and requests news with
 * the current count. getOtherNews_success puts the first item in the banner and the rest in the
 * list, or shows the wushiju image when nothing arrives. A banner click opens the stored content.
 * Pull-down resets the count to 10 and pull-up raises it by 10; each refetches and replaces the
 * whole list.
 */
package cn.mitanor.merchant.view.activity.investment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.HomeNewsBean;
import cn.mitanor.merchant.configure.UserId;
import cn.mitanor.merchant.presenter.sign.AddReadPersenter;
import cn.mitanor.merchant.presenter.sign.OtherNewsPersenter;
import cn.mitanor.merchant.presenter.sign.V.V_AddRead;
import cn.mitanor.merchant.presenter.sign.V.V_OtherNews;
import cn.mitanor.merchant.view.adapter.RecyclerViewTestAdapter;
import cn.mitanor.merchant.view.fragment.FragmentMain;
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

public class InformationFragment extends Fragment implements V_OtherNews,V_AddRead {
    @BindView(R.id.recyclerBanner)
    ImageView recyclerBanner;
    @BindView(R.id.typeRecyclerview2)
    RecyclerView typeRecyclerview2;
    @BindView(R.id.wushiju)
    ImageView wushiju;
    @BindView(R.id.wushujuLinear)
    LinearLayout wushujuLinear;
    private List<Map<String, Object>> mViewTestDatas;
    @BindView(R.id.members_swipe)
    TwinklingRefreshLayout membersSwipe;
    @BindView(R.id.youLinear)
    LinearLayout youLinear;
    Unbinder unbinder;
    private int type = 1;//1表示刷新，2表示加载更多
    /**
     * Sent as the last request argument, so it is an item count and not a page index. It starts at
     * 10, returns to 10 on refresh and grows by 10 per load-more, so after two load-mores a
     * request asks for 30.
     */
    private int page = 10;
    /**
     * Set from the first item of a success response, and only when that item has a picture. It
     * stays null until then, and it keeps its old value when a later first item lacks content.
     */
    String content;
    String title;
    String skip;
    RecyclerViewTestAdapter recyclerViewTestAdapter;
    /**
     * Static, so it is shared by every instance of this class. onResume replaces it, onDestroy
     * nulls it, and the refresh listener always calls whichever instance is current.
     */
    public static OtherNewsPersenter otherNewsPersenter;
    List<HomeNewsBean.ListBean> homeNews;
    AddReadPersenter addReadPersenter;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_information, container, false);
        // Kept so onDestroyView can clear the bound fields. After that, the callbacks see
        // youLinear as null.
        unbinder = ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the shared presenter so it does not outlive this fragment; the next onResume of
        // any instance creates a new one.
        otherNewsPersenter = null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView has bound membersSwipe and typeRecyclerview2, and before
        // onResume, so the adapter exists before the first response can arrive.
        inifView();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The request reuses the current page value, so resuming after two load-mores fetches 30
        // items again.
        otherNewsPersenter = new OtherNewsPersenter(this);
        otherNewsPersenter.getOtherNews(FragmentMain.cityId, UserId.ID,"3","1",page+"");

        addReadPersenter = new AddReadPersenter(this);
    }

    void inifView() {
        SinaRefreshView headerView1 = new SinaRefreshView(getActivity());
        headerView1.setArrowResource(R.mipmap.arrow);
        headerView1.setTextColor(0xff745D5C);
        membersSwipe.setHeaderView(headerView1);
        LoadingView loadingView1 = new LoadingView(getActivity());
        membersSwipe.setBottomView(loadingView1);
        membersSwipe.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // A pull-down starts over from the first 10 items.
                type = 1;
                page = 10;
                otherNewsPersenter.getOtherNews(FragmentMain.cityId, UserId.ID,"3","1",page+"");
                // The header is closed after a fixed 2 seconds whether or not the response has
                // come back yet.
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
                // Load-more refetches a larger count from the start instead of fetching only the
                // next items.
                page = page + 10;
                otherNewsPersenter.getOtherNews(FragmentMain.cityId, UserId.ID,"3","1",page+"");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });

        // Starts empty so the list has an adapter before any data arrives. getOtherNews_success
        // later swaps in the response list through setHomeNews.
        homeNews = new ArrayList<>();
        recyclerViewTestAdapter = new RecyclerViewTestAdapter(getActivity(),homeNews);
        typeRecyclerview2.setLayoutManager(new LinearLayoutManager(getActivity()));
        typeRecyclerview2.setAdapter(recyclerViewTestAdapter);
    }


    @OnClick(R.id.recyclerBanner)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recyclerBanner:
                // Nothing happens before a success response has supplied content.
                if (content == null) {
                    break;
                }
                // The prefix test also matches https. Any other content is passed to TextActivity
                // as text.
                if (content.startsWith("http")) {
                    H5Activity.newIntent(getActivity(), content, title);
                } else {
                    TextActivity.newIntent(getActivity(), content, title);
                }
                break;
        }
    }

    @Override
    public void getOtherNews_success(HomeNewsBean ls_bean) {
        // unbind nulls all bound views together, so a response that arrives after the view is
        // destroyed is ignored here. Checking one field is enough.
        if (youLinear == null) {
            return;
        }
        if(ls_bean != null) {
            if(ls_bean.getList().size() != 0){
                // The banner fields change only when the first item has a picture. Without one,
                // the banner keeps its previous image and target.
                if(ls_bean.getList().get(0).getPic() != null){
                    String pic = ls_bean.getList().get(0).getPic();

                    if(ls_bean.getList().get(0).getContent() != null){
                        content = ls_bean.getList().get(0).getContent();
                    }

                    if(ls_bean.getList().get(0).getSkip() != null){
                        skip = ls_bean.getList().get(0).getSkip();
                    }

                    if(ls_bean.getList().get(0).getTitle() != null){
                        title = ls_bean.getList().get(0).getTitle();
                    }

                    // Spaces are stripped and the value is split on commas, and only the first
                    // part is loaded. For example, "a.jpg, b.jpg" becomes "a.jpg,b.jpg", then
                    // ["a.jpg","b.jpg"], and "a.jpg" is shown.
                    List<String> picList = Arrays.asList(pic.replace(" ", "").split(","));

                    Glide.with(getContext()).load(picList.get(0)).into(recyclerBanner);
                }
                // The response list replaces the old one rather than being appended. The first
                // item is then removed even when it had no picture, so 10 returned items give 9
                // rows.
                homeNews = ls_bean.getList();
                homeNews.remove(0);
                recyclerViewTestAdapter.setHomeNews(homeNews);
                recyclerViewTestAdapter.notifyDataSetChanged();
                youLinear.setVisibility(View.VISIBLE);
                wushiju.setVisibility(View.GONE);
            }else {
                // An empty list and a null response both show wushiju in place of youLinear.
                recyclerViewTestAdapter.notifyDataSetChanged();
                youLinear.setVisibility(View.GONE);
                wushiju.setVisibility(View.VISIBLE);
            }
        }else {
            recyclerViewTestAdapter.notifyDataSetChanged();
            youLinear.setVisibility(View.GONE);
            wushiju.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getOtherNews_fail(int errorcode, String message) {
        // Failure takes the same path as an empty result, after the same destroyed-view guard.
        if (youLinear == null) {
            return;
        }
        recyclerViewTestAdapter.notifyDataSetChanged();
        youLinear.setVisibility(View.GONE);
        wushiju.setVisibility(View.VISIBLE);
    }

    @Override
    public void getAddRead_success(String ls_bean) {

    }

    @Override
    public void getAddRead_fail(int errorcode, String message) {

    }
}
