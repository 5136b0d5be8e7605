/*
 * Shows a list of people for one entry, whose display name, id and city id arrive as Intent extras
 * set by newIntent. initData opens a progress dialog and asks ClubPersonPersenter for the people
 * of that city id and id. The presenter answers through getClubPerson_success or
 * getClubPerson_fail, which close the dialog and switch between the list panel and the empty
 * panel. Each bean is flattened into a map that MembersAdapter reads from the shared mMembersDatas
 * list. A pull-down refresh repeats the same request, so clubPersonPersenter must already exist
 * from initData before the user can refresh.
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
import cn.mitanor.merchant.bean.ClubPersonbBean;
import cn.mitanor.merchant.presenter.sign.ClubPersonPersenter;
import cn.mitanor.merchant.presenter.sign.V.V_ClubPerson;
import cn.mitanor.merchant.view.BaseActivity;
import cn.mitanor.merchant.view.adapter.MembersAdapter;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MembersInIfActivity extends BaseActivity implements V_ClubPerson {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bank_return)
    ImageView bankReturn;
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
    private MembersAdapter membersAdapter;
    /**
     * Backing list handed to MembersAdapter by reference; it is cleared and refilled in place on
     * each success, so the adapter sees the new rows after notifyDataSetChanged without being
     * given a new list.
     */
    private List<Map<String, Object>> mMembersDatas;
    /**
     * Paging state: type is set to 1 on refresh and 2 on load-more, while page starts at 10 and
     * grows by 10 with each load-more.
     */
    private int type = 1;
    private int page = 10;
    /**
     * Intent extra keys written by newIntent and read back in inifView, the refresh listener and
     * initData.
     */
    public static final String NAME = "name";
    public static final String ID = "id";
    public static final String CITYID = "cityId";

    ClubPersonPersenter clubPersonPersenter;

    /**
     * Starts this screen from any Context; callers supply the title text and the id and city id
     * that every member request sends.
     */
    public static void newIntent(Context context, String name, String id, String cityId) {
        Intent intent = new Intent(context, MembersInIfActivity.class);
        intent.putExtra(NAME, name);
        intent.putExtra(ID, id);
        intent.putExtra(CITYID, cityId);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_members_in_if);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind, because inifView touches the bound title, refresh layout
        // and RecyclerView fields.
        inifView();
    }

    void inifView() {
        // The title comes straight from the NAME extra; if the extra is missing, getStringExtra
        // gives null.
        title.setText(getIntent().getStringExtra(NAME));
        mMembersDatas = new ArrayList<>();

        // Header and footer views for the TwinklingRefreshLayout: an arrow with a custom text
        // colour while pulling down, and a loading view while pulling up.
        final SinaRefreshView headerView = new SinaRefreshView(this);
        final LoadingView loadingView = new LoadingView(this);

        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745D5C);
        membersSwipe.setHeaderView(headerView);
        membersSwipe.setBottomView(loadingView);
        membersSwipe.setOnRefreshListener(
                new RefreshListenerAdapter() {
                    @Override
                    public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                        // Pull-down resets to type 1 with a page size of 10 and asks for the
                        // members again.
                        type = 1;
                        page = 10;
                        clubPersonPersenter.getClubPerson(getIntent().getStringExtra(CITYID), getIntent().getStringExtra(ID));

                        // The spinner closes on a fixed 2000 ms timer rather than when the
                        // presenter answers, so it may close before or after the list updates.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                refreshLayout.finishRefreshing();
                            }
                        }, 2000);
                    }

                    @Override
                    public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                        // Load-more advances the paging state (page 10 becomes 20, then 30) and
                        // closes the footer after 2000 ms.
                        type = 2;
                        page = page + 10;

                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                refreshLayout.finishLoadmore();
                            }
                        }, 2000);

                    }
                });

        // The adapter is built over mMembersDatas, which stays empty until the first success
        // callback fills it.
        membersAdapter = new MembersAdapter(this, mMembersDatas, new MembersAdapter.Click() {
            @Override
            public void onClick(View view, int position) {

            }
        });
        membersRecycler.setLayoutManager(new LinearLayoutManager(this));
        membersRecycler.setAdapter(membersAdapter);


    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        // The dialog opened here is closed by whichever of the two callbacks fires.
        showProgressDialog(getString(R.string.permission), true);

        // The presenter receives this activity as its V_ClubPerson view, which is how results come
        // back to the callbacks below.
        clubPersonPersenter = new ClubPersonPersenter(this);
        clubPersonPersenter.getClubPerson(getIntent().getStringExtra(CITYID), getIntent().getStringExtra(ID));
    }


    /**
     * Only the back arrow is wired to this handler, and a tap on it closes the activity.
     */
    @OnClick(R.id.bank_return)
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.bank_return:
                this.finish();
                break;
            default:

                break;
        }
    }


    @Override
    public void getClubPerson_success(List<ClubPersonbBean> ls_bean) {

        dismissProgressDialog();

        // The list is cleared first so that a refresh replaces the old rows instead of appending
        // to them; this also empties the list when the reply is null or empty.
        mMembersDatas.clear();


        if (ls_bean != null) {
            if (ls_bean.size() != 0) {

                // Each bean becomes one map with the keys name, id, cityId, content, photo and
                // role, which MembersAdapter reads per row; three beans give three maps in reply
                // order.
                for (int i = 0; i < ls_bean.size(); i++) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("name", ls_bean.get(i).getName());
                    map.put("id", ls_bean.get(i).getId());
                    map.put("cityId", ls_bean.get(i).getCityId());
                    map.put("content", ls_bean.get(i).getContent());
                    map.put("photo", ls_bean.get(i).getPhoto());
                    map.put("role", ls_bean.get(i).getRole());
                    mMembersDatas.add(map);
                }

                membersAdapter.notifyDataSetChanged();
                // With rows present, the empty panel is hidden and the list panel is shown; the
                // null and empty branches below do the reverse.
                wushujuLinear.setVisibility(View.GONE);
                youLinear.setVisibility(View.VISIBLE);

            } else {
                membersAdapter.notifyDataSetChanged();
                wushujuLinear.setVisibility(View.VISIBLE);
                youLinear.setVisibility(View.GONE);
            }
        } else {
            membersAdapter.notifyDataSetChanged();
            wushujuLinear.setVisibility(View.VISIBLE);
            youLinear.setVisibility(View.GONE);
        }

    }

    @Override
    public void getClubPerson_fail(int errorcode, String message) {

        // On failure the rows from the last success remain in mMembersDatas, but the list panel is
        // hidden and the empty panel is shown.
        dismissProgressDialog();
        membersAdapter.notifyDataSetChanged();
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);

    }
}
