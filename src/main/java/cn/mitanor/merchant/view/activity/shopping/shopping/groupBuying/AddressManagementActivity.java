/*
 * Lists the current user's shipping addresses and lets the user pick one, edit it, delete it or
 * make it the default. onResume creates the three presenters and requests the list. The list
 * success callback rebuilds mDatas from the beans and refreshes the adapter. Successful delete and
 * set-default calls both request the list again, so the screen follows the server's data. Picking
 * a row sends its fields back through setResult and closes the screen. The refresh listener and
 * the adapter callbacks all use presenters that only onResume assigns.
 */
package cn.mitanor.merchant.view.activity.shopping.shopping.groupBuying;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.GetShipAdressByUserIdBean;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetShipAdressByUserId;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_RemoveShipAdress;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_SetDefaultShipAdress;
import cn.mitanor.merchant.presenter.sign.shopping.GetShipAdressByUserIdPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.RemoveShipAdressPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.SetDefaultShipAdressPersenter;
import cn.mitanor.merchant.view.BaseActivity;
import cn.mitanor.merchant.view.adapter.shopping.AddressManagemenAdapter;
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

public class AddressManagementActivity extends BaseActivity implements View.OnClickListener, V_GetShipAdressByUserId, V_SetDefaultShipAdress, V_RemoveShipAdress {
    private static final String ID = "id";
    private RecyclerView recyclerView;
    private ImageView returns;
    private TwinklingRefreshLayout mTwinklingRefreshLayout;
    /**
     * Set to 1 by pull-down refresh and to 2 by load-more.
     */
    private int type = 1;
    /**
     * Starts at 10, grows by 10 on each load-more (10, 20, 30, ...) and goes back to 10 on
     * refresh.
     */
    private int page = 10;
    /**
     * One map per address with the keys id, name, phone, province, city, area, adress and
     * isDefault. The same list object is given to the adapter. It is cleared and refilled in place
     * and never reassigned.
     */
    private List<Map<String, Object>> mDatas;
    private AddressManagemenAdapter adapter;
    GetShipAdressByUserIdPersenter adressByUserIdPersenter;
    SetDefaultShipAdressPersenter defaultShipAdressPersenter;
    RemoveShipAdressPersenter shipAdressPersenter;
    private Button alsoParticipated;
    private LinearLayout youLinear, wushujuLinear;
    /**
     * Checkbox of the row whose set-default request was sent last; getSetDefaultShipAdress_success
     * flips it.
     */
    private CheckBox mCheckBox;

    /**
     * Starts the screen with startActivity, so the result set on a row click reaches a caller only
     * when the caller launches this screen with startActivityForResult instead.
     */
    public static void newIntent(Context context) {
        Intent intent = new Intent(context, AddressManagementActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_management);
    }

    /**
     * Binds the views, sets up the refresh header and footer, and wires the adapter callbacks.
     * These callbacks call presenters that are created later, in onResume.
     */
    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        wushujuLinear = (LinearLayout) findViewById(R.id.wushujuLinear);
        youLinear = (LinearLayout) findViewById(R.id.youLinear);
        alsoParticipated = (Button) findViewById(R.id.alsoParticipated);
        alsoParticipated.setOnClickListener(this);
        // Created before the adapter so the adapter is built around this non-null list.
        mDatas = new ArrayList<>();
        // 初始化刷新控件
        mTwinklingRefreshLayout = (TwinklingRefreshLayout) findViewById(R.id.address_swipe);
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745D5C);
        mTwinklingRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(this);
        mTwinklingRefreshLayout.setBottomView(loadingView);
        mTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                type = 1;
                page = 10;
                showProgressDialog(getString(R.string.progress), true);
                adressByUserIdPersenter.getGetShipAdressByUserId(FragmentMain.userId);
                // Closes the refresh indicator after a fixed 2000 ms, whether or not the request
                // has returned. The progress dialog is closed separately, by the presenter
                // callbacks.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                type = 2;
                // For example, two load-mores after a refresh take page from 10 to 20 to 30. The
                // request itself still sends only the user id.
                page = page + 10;
                showProgressDialog(getString(R.string.progress), true);
                adressByUserIdPersenter.getGetShipAdressByUserId(FragmentMain.userId);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.address_recycler);
        adapter = new AddressManagemenAdapter(this, mDatas, new AddressManagemenAdapter.Click() {
            @Override
            public void onClick(View view, int position) {
                // Reuses the intent that started this screen, so any extras it already carried go
                // back together with the eight address fields. RESULT_OK and finish then return
                // control to the caller.
                Intent intent = getIntent();
                // Each value is turned into text with toString, so a null field copied from the
                // bean would throw here.
                intent.putExtra("name", mDatas.get(position).get("name").toString());
                intent.putExtra("province", mDatas.get(position).get("province").toString());
                intent.putExtra("area", mDatas.get(position).get("area").toString());
                intent.putExtra("isDefault", mDatas.get(position).get("isDefault").toString());
                intent.putExtra("phone", mDatas.get(position).get("phone").toString());
                intent.putExtra("city", mDatas.get(position).get("city").toString());
                intent.putExtra("adress", mDatas.get(position).get("adress").toString());
                intent.putExtra("id", mDatas.get(position).get("id").toString());
                setResult(RESULT_OK, intent);
                AddressManagementActivity.this.finish();
            }

            @Override
            public void onClickModify(View view, int position) {
                // "0" tells AddressModifyActivity to edit an existing address. The fields follow
                // that method's parameter order, with the id last.
                AddressModifyActivity.newIntent(AddressManagementActivity.this, "0"
                        , mDatas.get(position).get("name").toString()
                        , mDatas.get(position).get("phone").toString()
                        , mDatas.get(position).get("province").toString()
                        , mDatas.get(position).get("city").toString()
                        , mDatas.get(position).get("area").toString()
                        , mDatas.get(position).get("adress").toString()
                        , mDatas.get(position).get("isDefault").toString()
                        , mDatas.get(position).get("id").toString());
            }

            @Override
            public void onClickDelete(View view, int position) {
                // Only the id is sent; getRemoveShipAdress_success then reloads the whole list.
                shipAdressPersenter.getRemoveShipAdress(mDatas.get(position).get("id").toString());
            }

            @Override
            public void onClickSet(View view, int position, CheckBox checkBox) {
                // Keeps the tapped row's checkbox so the success callback can change its checked
                // state.
                mCheckBox = checkBox;
                defaultShipAdressPersenter.getSetDefaultShipAdress(mDatas.get(position).get("id").toString(), FragmentMain.userId);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Runs on every return to this screen, including after AddressModifyActivity finishes an add
     * or an edit, so the list is fetched again each time. The presenters are also recreated each
     * time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showProgressDialog(getString(R.string.progress), true);
        adressByUserIdPersenter = new GetShipAdressByUserIdPersenter(this);
        adressByUserIdPersenter.getGetShipAdressByUserId(FragmentMain.userId);
        defaultShipAdressPersenter = new SetDefaultShipAdressPersenter(this);
        shipAdressPersenter = new RemoveShipAdressPersenter(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.returns:
                this.finish();
                break;
            case R.id.alsoParticipated:
                // "1" opens the form in add mode; all the address fields are passed as empty
                // strings.
                AddressModifyActivity.newIntent(this, "1", "", "", "", "", "", "", "", "");
                break;
        }
    }

    @Override
    public void getGetShipAdressByUserId_success(List<GetShipAdressByUserIdBean> ls_bean) {
        dismissProgressDialog();
        mDatas.clear();
        if (ls_bean.size() != 0) {
            for (int i = 0; i < ls_bean.size(); i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", ls_bean.get(i).getId());
                map.put("name", ls_bean.get(i).getName());
                map.put("phone", ls_bean.get(i).getPhone());
                map.put("province", ls_bean.get(i).getProvince());
                map.put("city", ls_bean.get(i).getCity());
                map.put("area", ls_bean.get(i).getArea());
                map.put("adress", ls_bean.get(i).getAdress());
                map.put("isDefault", ls_bean.get(i).getIsDefault());
                mDatas.add(map);
            }
            // Notifies the adapter once, after all rows have been added.
            adapter.notifyDataSetChanged();
            wushujuLinear.setVisibility(View.GONE);
            youLinear.setVisibility(View.VISIBLE);
        } else {
            wushujuLinear.setVisibility(View.VISIBLE);
            youLinear.setVisibility(View.GONE);
        }
    }

    @Override
    public void getGetShipAdressByUserId_fail(int errorcode, String message) {
        dismissProgressDialog();
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);
    }

    @Override
    public void getSetDefaultShipAdress_success(String ls_bean) {
        dismissProgressDialog();
        if (mCheckBox.isChecked()) {
            mCheckBox.setChecked(false);
            showProgressDialog(getString(R.string.progress), true);
            adressByUserIdPersenter.getGetShipAdressByUserId(FragmentMain.userId);
        } else {
            mCheckBox.setChecked(true);
            showProgressDialog(getString(R.string.progress), true);
            adressByUserIdPersenter.getGetShipAdressByUserId(FragmentMain.userId);
        }
        T.show(this, ls_bean);
    }

    @Override
    public void getSetDefaultShipAdress_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }

    @Override
    public void getRemoveShipAdress_success(String ls_bean) {
        dismissProgressDialog();
        T.show(this, ls_bean);
        showProgressDialog(getString(R.string.progress), true);
        adressByUserIdPersenter.getGetShipAdressByUserId(FragmentMain.userId);
    }

    @Override
    public void getRemoveShipAdress_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }

    @Override
    public void user_token(int errorcode, String message) {

    }
}
