/*
 * Shows a list of news items under a clickable banner image in a pull-to-refresh layout,
 * requesting items with the string argument "4". Views are bound in onCreateView, and
 * onActivityCreated installs the refresh header, footer and adapter. onResume creates the
 * presenters and sends the initial request. The presenter answers through getOtherNews_success or
 * getOtherNews_fail. The first returned item supplies the banner picture and tap target, the rest
 * fill the list, and an empty or failed response shows the empty-state image instead.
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

/**
 * Implements both presenter view interfaces so that the presenters created in onResume can call
 * back into this fragment.
 */
public class GonggaoNewsFragment extends Fragment implements V_OtherNews , V_AddRead {


    @BindView(R.id.recyclerBanner)
    ImageView recyclerBanner;
    @BindView(R.id.typeRecyclerview2)
    RecyclerView typeRecyclerview2;
    @BindView(R.id.wushiju)
    ImageView wushiju;
    @BindView(R.id.wushujuLinear)
    LinearLayout wushujuLinear;


    private List<Map<String, Object>> mViewTestDatas;
    RecyclerViewTestAdapter recyclerViewTestAdapter;
    Unbinder unbinder;
    @BindView(R.id.members_swipe)
    TwinklingRefreshLayout membersSwipe;
    @BindView(R.id.youLinear)
    LinearLayout youLinear;
    /**
     * Set to 1 on pull-to-refresh and to 2 on load-more.
     */
    private int type = 1;
    /**
     * Number of items requested, sent as the last argument. It begins at 10, resets to 10 on
     * refresh and gains 10 per load-more, so one load-more sends "20". It keeps its value across
     * onResume.
     */
    private int page = 10;

    /**
     * This field is static, so all instances share it. Each onResume replaces it with a presenter
     * bound to the resuming fragment, and onDestroyView clears it.
     */
    public static OtherNewsPersenter otherNewsPersenter;
    AddReadPersenter addReadPersenter;
    /**
     * Filled from the first returned item and used to choose the screen opened by a banner tap. It
     * is null until such an item has both a picture and content.
     */
    String content;
    String skip;
    String title;

    /**
     * The list handed to the adapter. It is replaced by the response list, with its first item
     * removed, on success.
     */
    List<HomeNewsBean.ListBean> homeNews;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_fonggao, container, false);
        // The Unbinder is stored so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must run after binding, since it configures membersSwipe and typeRecyclerview2.
        inifView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume installs a new presenter in the static field. The refresh callbacks look
        // that field up when they fire, so they use the newest presenter.
        otherNewsPersenter = new OtherNewsPersenter(this);
        // The initial request reuses page, which keeps any increase made by earlier load-mores.
        otherNewsPersenter.getOtherNews(
                FragmentMain.cityId
                ,UserId.ID
                ,"4"
                ,"1"
                , String.valueOf(page));
        addReadPersenter=new AddReadPersenter(this);
    }

    void inifView() {
        //刷新
        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745D5C);
        membersSwipe.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(getActivity());
        membersSwipe.setBottomView(loadingView);
        // Both branches re-request the list from its start with a larger or reset count. The
        // success handler then replaces the adapter's whole list rather than appending to it.
        membersSwipe.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                type = 1;
                page = 10;
                otherNewsPersenter.getOtherNews(
                        FragmentMain.cityId
                        ,UserId.ID
                        ,"4"
                        ,"1"
                        , String.valueOf(page));
                // The refresh indicator is closed after a fixed 2000 ms, independent of when the
                // response arrives.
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
                page+=10;
                otherNewsPersenter.getOtherNews(
                        FragmentMain.cityId
                        ,UserId.ID
                        ,"4"
                        ,"1"
                        , String.valueOf(page));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
                }
            });


        //实例化List

            homeNews = new ArrayList<HomeNewsBean.ListBean>();
        // The adapter begins with an empty list and receives data through setHomeNews on success.
        recyclerViewTestAdapter = new RecyclerViewTestAdapter(getActivity(), homeNews);

        // 设置LayoutManager为LinearLayoutManager
        typeRecyclerview2.setLayoutManager(new LinearLayoutManager(getActivity()));
        typeRecyclerview2.setAdapter(recyclerViewTestAdapter);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
        // Clears the shared static presenter; onResume creates a new one next time.
        otherNewsPersenter = null;
    }


    @OnClick(R.id.recyclerBanner)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recyclerBanner:
                // nothing to open until a banner item has been loaded
                if (content == null) {
                    break;
                }
                // Content beginning with "http" is opened as a web page in H5Activity. Anything
                // else is shown by TextActivity as text.
                if (content.startsWith("http")){
                    H5Activity.newIntent(getActivity(),content,title);
                }else {
                    TextActivity.newIntent(getActivity(),content,title);
                }
                break;
        }
    }

    @Override
    public void getOtherNews_success(HomeNewsBean ls_bean) {

        // Responses arriving after onDestroyView find youLinear nulled by unbind and are ignored.
        if (youLinear == null) {
            return;
        }
        if (ls_bean != null) {
            if (ls_bean.getList().size() != 0) {
                // Banner fields change only when the first item has a picture, and each one only
                // when its new value is non-null, so old values may remain.
                if (ls_bean.getList().get(0).getPic() != null) {
                    String strBanner = ls_bean.getList().get(0).getPic();
                    if (ls_bean.getList().get(0).getContent()!=null){
                        content=ls_bean.getList().get(0).getContent();
                    }
                    if (ls_bean.getList().get(0).getSkip()!=null){
                        skip=ls_bean.getList().get(0).getSkip();
                    }
                    if (ls_bean.getList().get(0).getTitle()!=null){
                        title=ls_bean.getList().get(0).getTitle();
                    }
                    // The picture field can carry comma-separated addresses. Spaces are removed
                    // and only the first entry is loaded, so "x.png,y.png" loads "x.png".
                    List<String> bannerList = Arrays.asList(strBanner.replace(" ", "").split(","));
                    Glide.with(getContext()).load(bannerList.get(0)).into(recyclerBanner);
                }

                homeNews=ls_bean.getList();
                // The first item is removed whether or not it supplied a banner. A response of 10
                // items leaves 9 in the list.
                homeNews.remove(0);
                recyclerViewTestAdapter.setHomeNews(homeNews);
                recyclerViewTestAdapter.notifyDataSetChanged();
                youLinear.setVisibility(View.VISIBLE);
                wushiju.setVisibility(View.GONE);
            } else {
                // With an empty list the adapter's old data stays in place, but the list area is
                // hidden and the empty-state image is shown.
                recyclerViewTestAdapter.notifyDataSetChanged();
                youLinear.setVisibility(View.GONE);
                wushiju.setVisibility(View.VISIBLE);
            }
        } else {
            recyclerViewTestAdapter.notifyDataSetChanged();
            youLinear.setVisibility(View.GONE);
            wushiju.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getOtherNews_fail(int errorcode, String error) {
        if (youLinear == null) {
            return;
        }
        // A failure shows the same empty state as an empty response, and the error details are not
        // displayed.
        recyclerViewTestAdapter.notifyDataSetChanged();
        youLinear.setVisibility(View.GONE);
        wushiju.setVisibility(View.VISIBLE);

    }

    @Override
    public void getAddRead_success(String ls_bean) {

    }

    @Override
    public void getAddRead_fail(int errorcode, String error) {


    }
}
