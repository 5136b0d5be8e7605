/*
 * Lets the user type a name, search for matching entries through SeachCityClubPersenter and pick
 * one from the results list. A tap on the search button normalises the text and, if anything
 * remains, opens a progress dialog and sends the query; getSeachCityClub_success then fills
 * SeachCityAdapter from the reply. Tapping a row writes that row's name, adcode and id into the
 * launching Intent, sets it as the RESULT_OK result and closes the screen. The adapter and the row
 * click handler share provinceList, so both must refer to the same list for positions to match.
 */
package cn.mitanor.merchant.view.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.SeachCityClubBean;
import cn.mitanor.merchant.presenter.sign.SeachCityClubPersenter;
import cn.mitanor.merchant.presenter.sign.V.V_SeachCityClub;
import cn.mitanor.merchant.view.BaseActivity;
import cn.mitanor.merchant.view.adapter.SeachCityAdapter;
import cn.mitanor.utils.T;

import java.util.ArrayList;
import java.util.List;

public class SeachActivity extends BaseActivity implements V_SeachCityClub {

    public static void newIntent(Context context) {
        Intent intent = new Intent(context, SeachActivity.class);

        context.startActivity(intent);
    }

    @BindView(R.id.activity_seach)
    LinearLayout activitySeach;
    @BindView(R.id.returns)
    ImageView returns;
    @BindView(R.id.home_seach)
    EditText homeSeach;
    @BindView(R.id.search_btn)
    Button searchBtn;
    @BindView(R.id.city_recyclerview)
    RecyclerView cityRecyclerview;
    @BindView(R.id.linear)
    LinearLayout linear;

    /**
     * Results currently shown; the row click handler indexes into this list with the adapter
     * position.
     */
    private List<SeachCityClubBean> provinceList;

    SeachCityAdapter seachCityAdapter;
    /**
     * The Intent this activity was started with, reused as the result Intent, so any extras it
     * already carried are returned as well.
     */
    Intent intent;
    SeachCityClubPersenter seachCityClubPersenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seach);
        ButterKnife.bind(this);


        inifView();

    }

    void inifView() {
        intent = getIntent();

        provinceList = new ArrayList<>();
        seachCityAdapter = new SeachCityAdapter(this, provinceList, new SeachCityAdapter.Click() {
            @Override
            public void onClick(View view, int position) {

                // Result extras: city gets the name, adCode the adcode and citycode the id of the
                // tapped row.
                intent.putExtra("city", provinceList.get(position).getName());
                intent.putExtra("adCode", provinceList.get(position).getAdcode());
                intent.putExtra("citycode", provinceList.get(position).getId());


                setResult(RESULT_OK, intent);
                SeachActivity.this.finish();
            }
        });

        cityRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        cityRecyclerview.setAdapter(seachCityAdapter);
    }


    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        seachCityClubPersenter = new SeachCityClubPersenter(this);

    }


    @OnClick({R.id.returns, R.id.search_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.returns:
                this.finish();
                break;
            case R.id.search_btn:

                // Trims the input and removes every space and hyphen, so " ab - 12 " becomes
                // "ab12"; text made only of spaces or hyphens is treated as empty.
                String inp = homeSeach.getText().toString().trim().replace(" ", "").replace("-", "");
                if (TextUtils.isEmpty(inp)) {

                    T.show(this, "输入你想要的商会！");
                } else {
                    showProgressDialog(getString(R.string.permission), true);
                    // initData must have created the presenter before the button is tapped; either
                    // callback closes the progress dialog.
                    seachCityClubPersenter.getSeachCityClub(inp);
                }


                break;
        }
    }

    @Override
    public void getSeachCityClub_success(List<SeachCityClubBean> ls_bean) {
        dismissProgressDialog();

        // An empty reply leaves the previous results on screen, while a non-empty one replaces
        // them.
        if (ls_bean.size() != 0) {
            // provinceList is reassigned as well as passed to the adapter, so the click handler
            // reads the same list the adapter draws.
            provinceList = ls_bean;

            seachCityAdapter.setProvinceList(provinceList);
            seachCityAdapter.notifyDataSetChanged();
        }

    }


    @Override
    public void getSeachCityClub_fail(int errorcode, String message) {
        // Failure only closes the dialog; the earlier results and the typed text stay as they
        // were.
        dismissProgressDialog();
    }
}
