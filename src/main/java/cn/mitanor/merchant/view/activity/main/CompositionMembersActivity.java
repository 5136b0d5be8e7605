/*
 * Shows the members list for the id passed in the start intent, with a header image and a title
 * taken from the same intent. Two presenters fetch data. One returns an introduction whose picture
 * is loaded into the header image; the other returns role beans that are copied into maps backing
 * the RecyclerView adapter. Pull-to-refresh and load-more both re-request the role list, and each
 * success replaces the whole list and switches between the list panel and the empty panel. Tapping
 * a row opens the member detail screen with that row's name, id and city id.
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
import cn.mitanor.merchant.bean.CityClubRoleBean;
import cn.mitanor.merchant.bean.ClubIntroduceBean;
import cn.mitanor.merchant.presenter.sign.ClubIntroducePersenter;
import cn.mitanor.merchant.presenter.sign.ClubRolePersenter;
import cn.mitanor.merchant.presenter.sign.V.V_ClubIntroduce;
import cn.mitanor.merchant.presenter.sign.V.V_ClubRole;
import cn.mitanor.merchant.view.BaseActivity;
import cn.mitanor.merchant.view.adapter.CompositionMembersAdapter;
import cn.mitanor.utils.T;

import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompositionMembersActivity extends BaseActivity implements V_ClubIntroduce, V_ClubRole {

    @BindView(R.id.bank_return)
    ImageView bankReturn;
    @BindView(R.id.image)
    ImageView image;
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
    @BindView(R.id.text)
    TextView text;
    /**
     * Rows shown by the adapter, each a map with keys "name", "id" and "cityId"; the adapter holds
     * this same list instance, so it is cleared and refilled in place rather than reassigned.
     */
    private List<Map<String, Object>> mMembersDatas;
    private CompositionMembersAdapter compositionMembersAdapter;
    /**
     * Mode flag: set to 1 by a refresh and 2 by a load-more.
     */
    private int type = 1;
    /**
     * Reset to 10 on refresh and raised by 10 on each load-more, e.g. 10 → 20 → 30 after two
     * load-mores; the role request itself is passed only the id.
     */
    private int page = 10;
    /**
     * Both presenters are created in initData, and the refresh callbacks dereference
     * clubRolePersenter, so initData must have run before any pull gesture.
     */
    ClubIntroducePersenter clubIntroducePersenter;
    ClubRolePersenter clubRolePersenter;
    String pic;
    /**
     * Intent extra keys shared by newIntent and the reads in inifView, initData and the refresh
     * callbacks.
     */
    public static final String ID = "id";
    public static final String ADDRESSNAME = "addressName";

    /**
     * id selects whose roles and introduction are fetched; addressName becomes the title text.
     */
    public static void newIntent(Context context, String id, String addressName) {
        Intent intent = new Intent(context, CompositionMembersActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(ADDRESSNAME, addressName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_composition_members);
        ButterKnife.bind(this);
        inifView();
    }

    void inifView() {
        // Appending "" turns a missing extra into the text "null" rather than passing null to
        // setText.
        text.setText(getIntent().getStringExtra(ADDRESSNAME) + "");
        mMembersDatas = new ArrayList<>();
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745D5C);
        membersSwipe.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(this);
        membersSwipe.setBottomView(loadingView);
        membersSwipe.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                type = 1;
                page = 10;
                showProgressDialog(getString(R.string.permission), true);
                // Re-requests the full role list for the same id; the result arrives in
                // getCityClubRole_success or getCityClubRole_fail.
                clubRolePersenter.getCityClubRole(getIntent().getStringExtra(ID));
                // The refresh indicator is closed on a fixed 2-second timer, not when the request
                // returns, so it can close before or after the data arrives.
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
                page = page + 10;
                showProgressDialog(getString(R.string.permission), true);
                clubRolePersenter.getCityClubRole(getIntent().getStringExtra(ID));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });

        // Row clicks index into mMembersDatas by adapter position; each of the three keys needs a
        // non-null value, since toString is called on it.
        compositionMembersAdapter = new CompositionMembersAdapter(this, mMembersDatas, new CompositionMembersAdapter.Click() {
            @Override
            public void onClick(View view, int i) {
                MembersInIfActivity.newIntent(CompositionMembersActivity.this
                        , mMembersDatas.get(i).get("name").toString()
                        , mMembersDatas.get(i).get("id").toString()
                        , mMembersDatas.get(i).get("cityId").toString()
                );
            }
        });
        membersRecycler.setLayoutManager(new LinearLayoutManager(this));
        membersRecycler.setAdapter(compositionMembersAdapter);
    }

    @Override
    public void initViews() {
    }

    /**
     * Issues both initial requests behind one progress dialog; whichever callback arrives first
     * dismisses it.
     */
    @Override
    public void initData() {
        showProgressDialog(getString(R.string.permission), true);
        clubIntroducePersenter = new ClubIntroducePersenter(this);
        clubIntroducePersenter.getClubIntroduce(getIntent().getStringExtra(ID));
        clubRolePersenter = new ClubRolePersenter(this);
        clubRolePersenter.getCityClubRole(getIntent().getStringExtra(ID));
    }

    @OnClick({R.id.bank_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bank_return:
                finish();
                break;
        }
    }

    @Override
    public void getClubIntroduce_success(ClubIntroduceBean ls_bean) {
        dismissProgressDialog();
        // A null bean leaves the header image unchanged; only the dialog is dismissed.
        if (ls_bean != null) {
            pic = ls_bean.getPic();
            Glide.with(this).load(pic).into(image);
        }

    }

    @Override
    public void getClubIntroduce_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(CompositionMembersActivity.this, message);
    }

    @Override
    public void getCityClubRole_success(List<CityClubRoleBean> ls_bean) {
        dismissProgressDialog();
        // Clearing first means every successful response, including one from a load-more, replaces
        // the list instead of appending to it.
        mMembersDatas.clear();
        if (ls_bean != null) {
            // A non-empty list shows the list panel (youLinear) and hides the empty panel
            // (wushujuLinear); an empty or null list does the opposite.
            if (ls_bean.size() != 0) {
                for (int i = 0; i < ls_bean.size(); i++) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("name", ls_bean.get(i).getName());
                    map.put("id", ls_bean.get(i).getId());
                    map.put("cityId", ls_bean.get(i).getCityId());
                    mMembersDatas.add(map);
                }
                compositionMembersAdapter.notifyDataSetChanged();
                wushujuLinear.setVisibility(View.GONE);
                youLinear.setVisibility(View.VISIBLE);
            } else {
                compositionMembersAdapter.notifyDataSetChanged();
                wushujuLinear.setVisibility(View.VISIBLE);
                youLinear.setVisibility(View.GONE);
            }
        } else {
            compositionMembersAdapter.notifyDataSetChanged();
            wushujuLinear.setVisibility(View.VISIBLE);
            youLinear.setVisibility(View.GONE);
        }
    }

    /**
     * On failure the list keeps its previous rows but is hidden behind the empty panel, and no
     * message is shown, unlike the introduction failure.
     */
    @Override
    public void getCityClubRole_fail(int errorcode, String message) {
        dismissProgressDialog();
        compositionMembersAdapter.notifyDataSetChanged();
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);
    }
}
