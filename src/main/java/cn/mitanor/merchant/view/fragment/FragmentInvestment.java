/*
 * Shows a horizontal row of type tabs and, for the selected type, a banner plus a list of news
 * entries, switching to an empty view when nothing comes back. onResume creates the presenters and
 * requests the types. getDetailType_success fills the tabs, picks the first id as modelID and
 * requests its news, and getOtherNews_success splits the reply into the banner item and the list
 * rows. Tapping a tab, releasing a touch at the top of the scroll view, or releasing at the bottom
 * (through a one-second delayed handler message) requests news again for modelID, always from "1",
 * with page as the size. One shared progress dialog covers tab and load-more requests.
 */
package cn.mitanor.merchant.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.DetailTypeBean;
import cn.mitanor.merchant.bean.HomeNewsBean;
import cn.mitanor.merchant.presenter.sign.AddReadPersenter;
import cn.mitanor.merchant.presenter.sign.DetailTypePersenter;
import cn.mitanor.merchant.presenter.sign.OtherNewsPersenter;
import cn.mitanor.merchant.presenter.sign.V.V_AddRead;
import cn.mitanor.merchant.presenter.sign.V.V_DetailType;
import cn.mitanor.merchant.presenter.sign.V.V_OtherNews;
import cn.mitanor.merchant.view.LoginActivity;
import cn.mitanor.merchant.view.adapter.RecyclerViewTestAdapter;
import cn.mitanor.merchant.view.adapter.TypeFragmentAdapter;
import cn.mitanor.merchant.view.dialog.dg.MProgressDiolog;
import cn.mitanor.merchant.view.dialog.dg.shopping.IsLoginDialog;
import cn.mitanor.merchant.view.web.H5Activity;
import cn.mitanor.merchant.view.web.TextActivity;

import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentInvestment extends Fragment implements V_DetailType, V_OtherNews, V_AddRead {
    Unbinder unbinder;
    @BindView(R.id.item_frag_recommend_name)
    TextView itemFragRecommendName;
    @BindView(R.id.recyclerBanner)
    ImageView recyclerBanner;
    //视图表格
    @BindView(R.id.typeRecyclerview2)
    RecyclerView typeRecyclerview2;
    //空数据
    @BindView(R.id.wushiju)
    ImageView wushiju;
    @BindView(R.id.wushujuLinear)
    LinearLayout wushujuLinear;
    @BindView(R.id.youLinear)
    LinearLayout youLinear;

    //水平表格
    @BindView(R.id.typerecyclerview)
    RecyclerView typerecyclerview;
    /**
     * Tab data for typeFragmentAdapter, in reply order: one map per type with "name" and "id"
     * keys. The tab click handler reads "id" by position.
     */
    private List<Map<String, Object>> mDatas;
    TypeFragmentAdapter typeFragmentAdapter;
    RecyclerViewTestAdapter recyclerViewTestAdapter;
    //新发布
    @BindView(R.id.textNewest)
    TextView textNewest;
    @BindView(R.id.xianNewest)
    ImageView xianNewest;
    @BindView(R.id.LinNewest)
    LinearLayout LinNewest;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private List<Fragment> mFragmentList;
    private Fragment iWantKnowFragment;
    private Fragment knowFragment;
    private Fragment infoemationFragment;
    private Fragment gonggaoFragment;
    //最新动态
    @BindView(R.id.textFocusNews)
    TextView textFocusNews;
    @BindView(R.id.xianFocusNews)
    ImageView xianFocusNews;
    @BindView(R.id.LinFocusNews)
    LinearLayout LinFocusNews;
    @BindView(R.id.textGonggao)
    TextView textGonggao;
    @BindView(R.id.XianGonggao)
    ImageView XianGonggao;
    @BindView(R.id.LinGonggao)
    LinearLayout LinGonggao;
    //行业资讯
    @BindView(R.id.textInformation)
    TextView textInformation;
    @BindView(R.id.XianInformation)
    ImageView xianInformation;
    @BindView(R.id.LinInformation)
    LinearLayout LinInformation;

    private List<Map<String, Object>> mViewTestDatas;

    /**
     * Being static, it is reachable without an instance. It is rebuilt on every onResume and set
     * to null in onDestroy.
     */
    static public OtherNewsPersenter otherNewsPersenter;
    AddReadPersenter addReadPersenter;
    DetailTypePersenter detailTypePersenter;

    private MProgressDiolog progressDialog;
    /**
     * Id of the selected type, shared by the tab click, the top-of-scroll reload and the handler's
     * load-more. It is set from the first type on each type reply and from the tapped tab.
     */
    String modelID;
    String content;
    String skip;
    String title;
    List<HomeNewsBean.ListBean> homeNews;
    /**
     * Created on first need and reused on later banner taps.
     */
    IsLoginDialog loginDialog;
    @BindView(R.id.members_swipe)
    TwinklingRefreshLayout membersSwipe;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    /**
     * page is sent as the size of each news request, which always asks for page "1". type and page
     * start at 1 and 10, and scrolling to the top resets them to these values.
     */
    private int type = 1;
    private int page = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_investment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing a pending load-more message first keeps the handler from issuing a request
        // whose reply would reach views that are unbound just below.
        handler.removeMessages(0);
        dismissProgressDialog();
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

        inifView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenters are recreated on every resume, so each return to the fragment requests
        // the types again and, through getDetailType_success, reloads the first type's news.
        otherNewsPersenter = new OtherNewsPersenter(this);
        addReadPersenter=new AddReadPersenter(this);
        detailTypePersenter = new DetailTypePersenter(this);
        // The same constant id string is also passed as the second argument of every getOtherNews
        // call in this class.
        detailTypePersenter.getDetailType("1928749d8dcf48ecbba1c05b0ddcb839");
    }

    void inifView(){
        mDatas = new ArrayList<>();
        // A tapped tab asks from "1" with the current page value. If more has been loaded, it asks
        // for that larger count.
        typeFragmentAdapter=new TypeFragmentAdapter(getActivity(),mDatas,new TypeFragmentAdapter.Click() {
            @Override
            public void onClick(View v, int position) {
                showProgressDialog(getString(R.string.permission),true);
                // The tapped tab's id becomes modelID, so later scroll reloads and load-more
                // requests stay on this type.
                modelID = mDatas.get(position).get("id").toString();
                otherNewsPersenter.getOtherNews(FragmentMain.cityId,"1928749d8dcf48ecbba1c05b0ddcb839",modelID,"1",String.valueOf(page));
            }
        });
        LinearLayoutManager ms = new LinearLayoutManager(getActivity());
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        typerecyclerview.setLayoutManager(ms);
        typerecyclerview.setAdapter(typeFragmentAdapter);

        homeNews = new ArrayList<>();
        recyclerViewTestAdapter=new RecyclerViewTestAdapter(getActivity(),homeNews);
        typeRecyclerview2.setLayoutManager(new LinearLayoutManager(getActivity()));
        typeRecyclerview2.setAdapter(recyclerViewTestAdapter);
        nestedScrollView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        // 获取NestedScrollView中的唯一的子view
                        View contentView = nestedScrollView.getChildAt(0);
                        // The view counts as at the bottom when the child's full height fits
                        // within the scroll offset plus the viewport. For example, a 2000-pixel
                        // child with an 800-pixel viewport and scrollY of 1200 gives 2000 <= 2000,
                        // which holds.
                        if(contentView!=null&&  contentView.getMeasuredHeight() <= nestedScrollView.getScrollY() + nestedScrollView.getHeight() ){
                            // 滑到底部，延时加载更多
                            showProgressDialog( getString(R.string.progress),true);
                            // The request itself runs in handler after a 1000 ms delay. The
                            // progress dialog stays up until a news reply or a failure dismisses
                            // it.
                            handler.sendEmptyMessageDelayed(0, 1000);
                        }else if(nestedScrollView.getScrollY()==0){
                            type = 1;
                            page = 10;
                            // type is 1 here, so this sends the same "1" as the other requests,
                            // now with the size reset to 10.
                            otherNewsPersenter.getOtherNews(FragmentMain.cityId,"1928749d8dcf48ecbba1c05b0ddcb839",modelID,String.valueOf(type),String.valueOf(page));
                        }
                }
                // Returning false leaves the event to the NestedScrollView, so normal scrolling
                // still works.
                return false;
            }
        });
    }



    @OnClick({R.id.recyclerBanner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recyclerBanner:
                // The banner opens content only when FragmentMain.userId is non-empty; otherwise
                // the login dialog is shown.
                if (!FragmentMain.userId.equals("")) {
                    if (content == null) {
                        break;
                    }
                    // Content starting with "http" opens in H5Activity. Any other text, such as
                    // "<p>hi</p>", goes to TextActivity. Both receive the banner title.
                    if (content.startsWith("http")) {
                        H5Activity.newIntent(getActivity(), content, title);
                    } else {
                        TextActivity.newIntent(getActivity(), content, title);
                    }
                } else {
                    if (loginDialog == null) {
                        loginDialog = new IsLoginDialog(getActivity());
                    }
                    // The listener is set again on each show. It opens LoginActivity and then
                    // closes the dialog.
                    loginDialog.setOnClickDialog(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LoginActivity.newIntent(getActivity());
                            loginDialog.dismiss();
                        }
                    });
                    loginDialog.show();
                }
                break;
        }
    }

    @Override
    public void getOtherNews_success(HomeNewsBean ls_bean) {
        dismissProgressDialog();
        // A null reply and an empty list both lead to the same result: the empty view is shown and
        // the banner is hidden.
        if(ls_bean != null){
            if(ls_bean.getList().size()!=0){
                if(ls_bean.getList().get(0).getPic()!=null){
                    String str = ls_bean.getList().get(0).getPic();
                    // Each field is kept only when non-null, so a missing content, skip or title
                    // leaves the value from an earlier reply in place.
                    if(ls_bean.getList().get(0).getContent()!=null){
                        content = ls_bean.getList().get(0).getContent();
                    }
                    if(ls_bean.getList().get(0).getSkip()!=null){
                        skip = ls_bean.getList().get(0).getSkip();
                    }
                    if(ls_bean.getList().get(0).getTitle()!=null){
                        title = ls_bean.getList().get(0).getTitle();
                        itemFragRecommendName.setText(title);
                    }
                    // Spaces are stripped and the pic string is split on commas. Only the first
                    // entry is loaded, so "a.jpg, b.jpg" shows a.jpg.
                    List<String> items = Arrays.asList(str.replace(" ","").split(","));
                    Glide.with(getActivity()).load(items.get(0)).into(recyclerBanner);
                }
                homeNews = ls_bean.getList();
                // The first item is removed from the reply's own list even when it has no pic, so
                // a reply of 10 items leaves 9 rows.
                homeNews.remove(0);
                recyclerViewTestAdapter.setHomeNews(homeNews);
                youLinear.setVisibility(View.VISIBLE);
                wushujuLinear.setVisibility(View.GONE);
                recyclerBanner.setVisibility(View.VISIBLE);
            }else{
                youLinear.setVisibility(View.GONE);
                wushujuLinear.setVisibility(View.VISIBLE);
                recyclerBanner.setVisibility(View.GONE);
            }
        }else{
            youLinear.setVisibility(View.GONE);
            wushujuLinear.setVisibility(View.VISIBLE);
            recyclerBanner.setVisibility(View.GONE);
        }
        recyclerViewTestAdapter.notifyDataSetChanged();
    }
    @Override
    public void getOtherNews_fail(int errorcode, String message) {
        // Unlike the null-reply branch, this leaves the banner's visibility as it was.
        dismissProgressDialog();
        recyclerViewTestAdapter.notifyDataSetChanged();
        youLinear.setVisibility(View.GONE);
        wushujuLinear.setVisibility(View.VISIBLE);
    }

    @Override
    public void getAddRead_success(String ls_bean) {

    }

    @Override
    public void getAddRead_fail(int errorcode, String message) {

    }



    @Override
    public void getDetailType_success(List<DetailTypeBean> ls_bean) {
        // Clearing first keeps repeated onResume replies from adding the same tabs twice. On a
        // null or empty reply the tabs end up empty and no news is requested.
        mDatas.clear();
        if(ls_bean != null && ls_bean.size()!=0){
            modelID = ls_bean.get(0).getId();
            // The news request goes out before the tab maps are built; both use the first type.
            otherNewsPersenter.getOtherNews(FragmentMain.cityId,"1928749d8dcf48ecbba1c05b0ddcb839",modelID,"1",String.valueOf(page));
            for(int i=0 ;i<ls_bean.size();i++){
                Map<String, Object> map=new HashMap<>();
                map.put("name",ls_bean.get(i).getName());
                map.put("id",ls_bean.get(i).getId());
                mDatas.add(map);
            }
        }
        typeFragmentAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDetailType_fail(int errorcode, String message) {
        // mDatas is not cleared here, so tabs from an earlier reply remain.
        typeFragmentAdapter.notifyDataSetChanged();
    }
    /**
     *  加载中dialog
     */
    public final void showProgressDialog(@NonNull String message, @NonNull boolean isCancelable){
        // Each call closes any earlier dialog, then creates a new one and keeps its reference.
        dismissProgressDialog();
        progressDialog = new MProgressDiolog(getActivity(), isCancelable);
        progressDialog.setText(message);
        progressDialog.show();
    }

    /**
     *  取消dialog
     */
    public final void dismissProgressDialog(){
        // Setting the reference to null makes repeated calls do nothing, such as the call from
        // onDestroyView after a reply has already closed the dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment. Only
     * message 0 is sent, from the bottom-of-scroll branch.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            type = 2;
            // Each load-more raises the count by 10 (10, 20, 30…). The list is asked again from
            // "1" with that larger size. type becomes 2, but no request sends it as the page.
            page = page + 10;
            otherNewsPersenter.getOtherNews(FragmentMain.cityId,"1928749d8dcf48ecbba1c05b0ddcb839",modelID,"1",String.valueOf(page));
            super.handleMessage(msg);
        }
    };
    @OnClick(R.id.wushiju)
    public void onViewClicked() {
    }
}
