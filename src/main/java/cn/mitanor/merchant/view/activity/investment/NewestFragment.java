/*
 * Same news screen logic as InformationFragment, inflating fragment_newest and passing "1" instead
 * of "3" as the third request argument. The lifecycle is the same: binding in onCreateView, list
 * and refresh setup in onActivityCreated, and a new presenter with a request on every onResume.
 * getOtherNews_success moves the first item into the banner and lists the rest. Pull gestures
 * reset or grow the requested count and refetch the whole list.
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

public class NewestFragment extends Fragment implements V_OtherNews,V_AddRead {
    @BindView(R.id.recyclerBanner)
    ImageView recyclerBanner;
    @BindView(R.id.typeRecyclerview2)
    RecyclerView typeRecyclerview2;
    @BindView(R.id.wushiju)
    ImageView wushiju;
    @BindView(R.id.youLinear)
    LinearLayout youLinear;
    private List<Map<String, Object>> mViewTestDatas;

    private int type = 1;//1表示刷新，2表示加载更多
    /**
     * Item count sent with each request. It is 10 after a refresh and increases by 10 with each
     * load-more, so one load-more asks for 20.
     */
    private int page = 10;
    @BindView(R.id.members_swipe)
    TwinklingRefreshLayout membersSwipe;
    Unbinder unbinder;
    /**
     * A static field of this class, separate from InformationFragment's. It is recreated on each
     * resume and nulled in onDestroy.
     */
    public static OtherNewsPersenter otherNewsPersenter;
    RecyclerViewTestAdapter recyclerViewTestAdapter;
    List<HomeNewsBean.ListBean> homeNews;
    AddReadPersenter addReadPersenter;
    String content;
    String title;
    String skip;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_newest, container, false);
        // The binding returned here is undone in onDestroyView, which nulls every bound view.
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
        otherNewsPersenter = null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Needs the views bound in onCreateView, and it builds the adapter before onResume sends
        // the first request.
        inifView();
    }


    @Override
    public void onResume() {
        super.onResume();
        otherNewsPersenter = new OtherNewsPersenter(this);
        // Repeats the request with whatever count the last gesture left.
        otherNewsPersenter.getOtherNews(FragmentMain.cityId, UserId.ID,"1","1",page+"");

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
                type = 1;
                // Refresh drops back to the first 10 items.
                page = 10;
                otherNewsPersenter.getOtherNews(FragmentMain.cityId, UserId.ID,"1","1",page+"");
                // Closes the header after 2 seconds regardless of the response.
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
                // The next request asks for the whole enlarged count again.
                page = page + 10;
                otherNewsPersenter.getOtherNews(FragmentMain.cityId, UserId.ID,"1","1",page+"");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });

        homeNews = new ArrayList<>();
        recyclerViewTestAdapter = new RecyclerViewTestAdapter(getActivity(),homeNews);
        typeRecyclerview2.setLayoutManager(new LinearLayoutManager(getActivity()));
        typeRecyclerview2.setAdapter(recyclerViewTestAdapter);
    }


    @OnClick(R.id.recyclerBanner)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recyclerBanner:
                // The click is ignored until a response has provided content.
                if (content == null) {
                    break;
                }
                // Content with an http or https prefix opens in H5Activity, and anything else goes
                // to TextActivity.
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
        // Guards against a response that arrives after the view is destroyed, when unbind has
        // cleared every bound field.
        if (youLinear == null) {
            return;
        }
        if(ls_bean != null) {
            if(ls_bean.getList().size() != 0){
                // The banner text, title and image are updated only when the first item has a
                // picture.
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

                    // For example, "x.png , y.png" becomes "x.png,y.png" and then "x.png" is
                    // loaded. Later entries are ignored.
                    List<String> picList = Arrays.asList(pic.replace(" ", "").split(","));

                    Glide.with(getActivity()).load(picList.get(0)).into(recyclerBanner);
                }
                // The new list replaces the old one, and its first entry, already shown as the
                // banner, is removed. For example, 20 returned items give 19 rows.
                homeNews = ls_bean.getList();
                homeNews.remove(0);
                recyclerViewTestAdapter.setHomeNews(homeNews);
                recyclerViewTestAdapter.notifyDataSetChanged();
                youLinear.setVisibility(View.VISIBLE);
                wushiju.setVisibility(View.GONE);
            }else {
                // With no items, wushiju is shown and youLinear is hidden.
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
        // Failure shows the same empty state, after the destroyed-view guard.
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
