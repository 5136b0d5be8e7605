/*
 * Shows the signed-in user's shopping cart, lets the user select, delete and change the quantity
 * of items, and hands the selection to the order confirmation screen. Presenters load the cart,
 * remove items, update quantities and fetch shipping addresses, and they report back through the
 * success and fail callbacks implemented here. Each cart load is turned into ShoppingCartBean
 * objects in shoppingCartBeanList, which is the same list instance the adapter draws from. Every
 * change to selection or quantity ends in statistics(), which writes the selected total into
 * tv_show_price; settlement later parses that text back as the amount to pay.
 */
package cn.mitanor.merchant.view.activity.shopping.shopping.groupBuying.shopp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.GetShipAdressByUserIdBean;
import cn.mitanor.merchant.bean.shopping.GetcartlistBean;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetShipAdressByUserId;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Getcartlist;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_ShoppingCartRemove;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_ShoppingCartUpdate;
import cn.mitanor.merchant.presenter.sign.shopping.GetShipAdressByUserIdPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.GetcartlistPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.ShoppingCartRemovePersenter;
import cn.mitanor.merchant.presenter.sign.shopping.ShoppingCartUpdatePersenter;
import cn.mitanor.merchant.view.BaseActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.groupBuying.ShoppingCartOrderConfirmActivity;
import cn.mitanor.merchant.view.fragment.FragmentMain;
import cn.mitanor.utils.T;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 购物车
 */
public class ShoppingCartActivity extends BaseActivity implements View.OnClickListener, ShoppingCartAdapter.CheckInterface, ShoppingCartAdapter.ModifyCountInterface, V_Getcartlist, V_ShoppingCartRemove, V_ShoppingCartUpdate, V_GetShipAdressByUserId {
    private static final String ID = "id";

    //初始化控件
    private ImageView returns;
    private TwinklingRefreshLayout mTwinklingRefreshLayout1;
    private List<Map<String, Object>> mListDatas;
    private ListView list_shopping_cart;
    private LinearLayout setDefaultLin;
    private RelativeLayout itemwe;
    private CheckBox ck_all;
    private TextView tv_all_check, cartDelete;
    public TextView tv_settlement;
    public TextView tv_show_price;


    //定义变量
    private LinearLayout footView;
    private boolean flag = false;
    private boolean mSelect;
    private ShoppingCartAdapter shoppingCartAdapter;
    private LayoutInflater inflater;
    /**
     * Handed to the adapter by reference in initViews, so it is cleared and refilled in place,
     * never reassigned; a new list here would leave the adapter drawing the old one.
     */
    private List<ShoppingCartBean> shoppingCartBeanList = new ArrayList<>();
    /**
     * Recomputed from zero by statistics() on every call; only the price is shown on screen.
     */
    private double totalPrice = 0.00;
    private int totalCount = 0;
    private SparseArray<Boolean> mSelectState = new SparseArray<>();


    private GetcartlistPersenter getcartlistPersenter;
    ShoppingCartRemovePersenter removePersenter;
    ShoppingCartUpdatePersenter shoppingCartUpdatePersenter;
    GetShipAdressByUserIdPersenter adressByUserIdPersenter;

    /**
     * Chosen by getGetShipAdressByUserId_success and passed to the order confirmation screen; it
     * keeps its initial value when the user has no addresses or the lookup fails.
     */
    private String addressId = "";


    public static void newIntent(Context context) {
        Intent intent = new Intent(context, ShoppingCartActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_shopping_cart_activity);

    }


    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //带回弹的刷新view
        mListDatas = new ArrayList<>();
        mTwinklingRefreshLayout1 = (TwinklingRefreshLayout) findViewById(R.id.shopping_cart_swipe);
        SinaRefreshView headerView1 = new SinaRefreshView(this);
        headerView1.setArrowResource(R.mipmap.arrow);
        headerView1.setTextColor(0xff745D5C);
        mTwinklingRefreshLayout1.setHeaderView(headerView1);
        LoadingView loadingView1 = new LoadingView(this);
        mTwinklingRefreshLayout1.setBottomView(loadingView1);

        // Pull-down and pull-up both reload the whole cart rather than a further page. The
        // indicator is closed by a fixed 2000 ms timer, not by the request's callback, so it can
        // close before or after the data arrives.
        mTwinklingRefreshLayout1.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                showProgressDialog(getString(R.string.progress), true);
                getcartlistPersenter.getGetcartlist(FragmentMain.userId);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                showProgressDialog(getString(R.string.progress), true);
                getcartlistPersenter.getGetcartlist(FragmentMain.userId);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }

        });

        list_shopping_cart = (ListView) findViewById(R.id.list_shopping_cart);
        setDefaultLin = (LinearLayout) findViewById(R.id.setDefaultLin);
        setDefaultLin.setOnClickListener(this);
        ck_all = (CheckBox) findViewById(R.id.ck_all);
        ck_all.setOnClickListener(this);
        //删除
        cartDelete = (TextView) findViewById(R.id.cartDelete);
        cartDelete.setOnClickListener(this);

        tv_show_price = (TextView) findViewById(R.id.totalAmount);

        tv_settlement = (TextView) findViewById(R.id.settlement);
        tv_settlement.setOnClickListener(this);
        // The adapter's check and quantity callbacks come back to this activity, and the list is
        // attached last so the adapter shares shoppingCartBeanList from the start.
        shoppingCartAdapter = new ShoppingCartAdapter(this);
        shoppingCartAdapter.setCheckInterface(this);
        shoppingCartAdapter.setModifyCountInterface(this);
        list_shopping_cart.setAdapter(shoppingCartAdapter);
        inflater = LayoutInflater.from(this);
        footView = (LinearLayout) inflater.inflate(R.layout.item_foot, null);
        list_shopping_cart.addFooterView(footView);
        shoppingCartAdapter.setShoppingCartBeanList(shoppingCartBeanList);


    }

    /**
     * 结算刷新
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Selection and the total are reset before each reload, so returning from settlement
        // starts with nothing selected. getcartlistPersenter must already exist here, which relies
        // on initData having run.
        ck_all.setChecked(false);
        tv_show_price.setText("0.00");
        getcartlistPersenter.getGetcartlist(FragmentMain.userId);
        // The update and address presenters are created anew on every resume; doIncrease and
        // doDecrease use shoppingCartUpdatePersenter and fail if it has not been created yet.
        shoppingCartUpdatePersenter = new ShoppingCartUpdatePersenter(this);
        adressByUserIdPersenter = new GetShipAdressByUserIdPersenter(this);
        adressByUserIdPersenter.getGetShipAdressByUserId(FragmentMain.userId);

    }


    @Override
    public void initData() {

        getcartlistPersenter = new GetcartlistPersenter(this);
        removePersenter = new ShoppingCartRemovePersenter(this);


    }

    @Override
    public void getGetcartlist_success(List<GetcartlistBean> ls_bean) {
        dismissProgressDialog();
        // Replaces the whole cart with the server's copy, so local quantity changes not yet
        // confirmed are overwritten.
        shoppingCartBeanList.clear();

        for (int i = 0; i < ls_bean.size(); i++) {
            ShoppingCartBean shoppingCartBean = new ShoppingCartBean();
            shoppingCartBean.setImageUrl(ls_bean.get(i).getHeadImage());
            shoppingCartBean.setShoppingName(ls_bean.get(i).getName());
            shoppingCartBean.setPrice(ls_bean.get(i).getPresent());
            shoppingCartBean.setCount(ls_bean.get(i).getGoodsNum());
            shoppingCartBean.setId(ls_bean.get(i).getId());
            shoppingCartBean.setGoodsId(ls_bean.get(i).getGoodsId());
            shoppingCartBean.setGroupId(ls_bean.get(i).getGroupId());

            // Status is kept as text; the adapter treats only "1" as active, and settlement
            // rejects any selected item whose status contains "2" or "3".
            shoppingCartBean.setStatus(ls_bean.get(i).getStatus() + "");

            shoppingCartBeanList.add(shoppingCartBean);
        }
        shoppingCartAdapter.notifyDataSetChanged();
        // A fresh load clears select-all, and statistics() recomputes the total from whatever the
        // new items report as chosen.
        ck_all.setChecked(false);
        statistics();
    }

    @Override
    public void getGetcartlist_fail(int errorcode, String message) {

        dismissProgressDialog();
        T.show(this, message);


    }

    @Override
    public void getGetShipAdressByUserId_success(List<GetShipAdressByUserIdBean> ls_bean) {
        dismissProgressDialog();
        // Takes the first address flagged isDefault == 1. Every non-default entry seen before it
        // sets the first address's id, so with no default the first address wins. Example: flags
        // [0, 0, 1] pick the third id; flags [0, 0] pick the first.
        if (ls_bean.size() != 0) {
            for (int i = 0; i < ls_bean.size(); i++) {
                if (ls_bean.get(i).getIsDefault() == 1) {
                    addressId = ls_bean.get(i).getId();
                    break;
                } else {
                    addressId = ls_bean.get(0).getId();
                }
            }
        }
    }

    @Override
    public void getGetShipAdressByUserId_fail(int errorcode, String message) {
        dismissProgressDialog();


    }


    @Override
    public void user_token(int errorcode, String message) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
//            底部的删除
            case R.id.cartDelete:
                // The dialog is built on every delete tap; the negative button only closes it.
                final AlertDialog alert = new AlertDialog.Builder(this).create();
                alert.setTitle("示例店铺提示");
                alert.setMessage("您确定要将这些商品从购物车中移除吗？");
                alert.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alert.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Joins the ids of chosen items by putting a comma before each and then
                        // dropping the leading one. Example: chosen ids 5 and 9 give ",5,9", then
                        // "5,9". With an empty cart nothing is sent and no message is shown.
                        String atr = "";
                        if (shoppingCartBeanList.size() != 0) {
                            for (int i = 0; i < shoppingCartBeanList.size(); i++) {

                                if (shoppingCartBeanList.get(i).isChoosed()) {
                                    atr = atr + "," + shoppingCartBeanList.get(i).getId();
                                }
                            }
                            if (atr.startsWith(",")) {
                                atr = atr.substring(1);

                            }

                            shoppingCartAdapter.notifyDataSetChanged();

                            // A remove request is sent only when at least one item is chosen;
                            // otherwise the user is asked to pick items.
                            if (atr != null && !atr.equals("")) {
                                removePersenter.setShoppingCartRemove(atr);
                            } else {
                                T.show(ShoppingCartActivity.this, "请选择您要删除的商品！");
                            }
                        }
                    }
                });

                alert.show();

                break;
            case R.id.settlement:

                // The amount comes from the text statistics() wrote, so the check depends on that
                // "0.00" formatting. A total of zero, meaning nothing chosen, stops settlement
                // here.
                String str = tv_show_price.getText().toString();
                if (Double.parseDouble(str) <= 0.00) {
                    dismissProgressDialog();
                    T.show(this, "订单实付金额必须大于 0,请选择其他商品！");
                } else {
                    // Three parallel comma lists are built from the chosen items: status values,
                    // "goodsId-count" pairs and cart ids. Example: goods 12 with count 2 and goods
                    // 30 with count 1 give atr "12-2,30-1".
                    String atr = "";
                    String status = "";
                    String id = "";
                    if (shoppingCartBeanList.size() != 0) {
                        for (int i = 0; i < shoppingCartBeanList.size(); i++) {

                            if (shoppingCartBeanList.get(i).isChoosed()) {
                                status = status + "," + shoppingCartBeanList.get(i).getStatus();
                                atr = atr + "," + shoppingCartBeanList.get(i).getGoodsId() + "-" + shoppingCartBeanList.get(i).getCount();
                                id = id + "," + shoppingCartBeanList.get(i).getId();
                            }
                        }
                        if (atr.startsWith(",")) {
                            atr = atr.substring(1);
                        }
                        if (status.startsWith(",")) {
                            status = status.substring(1);
                        }
                        if (id.startsWith(",")) {
                            id = id.substring(1);
                        }
                    }
                    // The status check works on the joined text, so one selected item whose status
                    // is 2 or 3 blocks the whole order. Example: "1,3" is rejected.
                    if (status.contains("2") || status.contains("3")) {
                        dismissProgressDialog();
                        T.show(this, "您选择的商品已过期,请选择其他商品！");
                    } else {
                        ShoppingCartOrderConfirmActivity.newIntent(ShoppingCartActivity.this, tv_show_price.getText().toString(), atr, id, addressId);
                        // After the confirmation screen is started, errCode -1 and a = 3 are
                        // written to the "code" preferences file, and commit() writes them
                        // synchronously.
                        SharedPreferences userInfo = getSharedPreferences("code", 0);
                        SharedPreferences.Editor editor = userInfo.edit();
                        editor.putInt("errCode", -1);

                        editor.putInt("a", 3);
                        editor.commit();
                    }
                }
                break;
//            全选按钮
            case R.id.ck_all:
                if (shoppingCartBeanList.size() != 0) {
                    // By the time this click handler runs the CheckBox has already toggled itself,
                    // so isChecked() gives the new state, which is copied to every item before the
                    // total is recomputed.
                    if (ck_all.isChecked()) {
                        for (int i = 0; i < shoppingCartBeanList.size(); i++) {
                            shoppingCartBeanList.get(i).setChoosed(true);
                        }
                        shoppingCartAdapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < shoppingCartBeanList.size(); i++) {
                            shoppingCartBeanList.get(i).setChoosed(false);
                        }
                        shoppingCartAdapter.notifyDataSetChanged();

                    }
                }
                statistics();

                break;


        }
    }


    @Override
    public void getShoppingCartRemove_success(String ls_bean) {
        dismissProgressDialog();
        T.show(this, ls_bean);
        // A second progress dialog is opened right away for the cart reload that follows;
        // getGetcartlist_success dismisses it.
        showProgressDialog(getString(R.string.progress), true);

        // The list is emptied before the reload, so statistics() shows 0.00 and the list is blank
        // until the server's copy arrives.
        if (shoppingCartBeanList.size() != 0) {
            shoppingCartBeanList.clear();
        }
        ck_all.setChecked(false);
        tv_show_price.setText("0.00");
        getcartlistPersenter.getGetcartlist(FragmentMain.userId);
        shoppingCartAdapter.notifyDataSetChanged();
        statistics();


    }


    @Override
    public void getShoppingCartRemove_fail(int errorcode, String message) {
        // A failed removal resets and reloads in the same way as a success, so the screen shows
        // the server's state either way.
        dismissProgressDialog();

        T.show(this, message);
        if (shoppingCartBeanList.size() != 0) {
            shoppingCartBeanList.clear();
        }
        ck_all.setChecked(false);
        tv_show_price.setText("0.00");
        getcartlistPersenter.getGetcartlist(FragmentMain.userId);
        shoppingCartAdapter.notifyDataSetChanged();
        statistics();
    }

    /**
     * 选择
     *
     * @param position 组元素位置
     * @param isChecked 组元素选中与否
     */
    @Override
    public void checkGroup(int position, boolean isChecked) {
        // The adapter has already set the flag; it is set again here, and select-all is then
        // synced with the items.
        shoppingCartBeanList.get(position).setChoosed(isChecked);
        if (isAllCheck()) {
            ck_all.setChecked(true);//全选

        } else {
            ck_all.setChecked(false);//反选
        }
        shoppingCartAdapter.notifyDataSetChanged();
        statistics();//统计商品总价和数量

    }

    /**
     * 判断是否勾了全选
     *
     * @return
     */
    private boolean isAllCheck() {
        // With an empty list the loop does not run and the method returns true.
        for (ShoppingCartBean group : shoppingCartBeanList) {
            if (!group.isChoosed())
                return false;
        }
        return true;
    }

    /**
     * 统计操作 1.先清空全局变量,2.遍历所有商品,如果没有选中，跳过，如果选中,进行统计
     */
    public void statistics() {
        // totalCount counts chosen rows, not units, while totalPrice weights each row by its
        // quantity. Example: price 9.9 × 2 plus 5 × 1 gives 24.8, shown as "24.80", with
        // totalCount 2.
        totalCount = 0;
        totalPrice = 0.00;

        for (int i = 0; i < shoppingCartBeanList.size(); i++) {

            ShoppingCartBean good = shoppingCartBeanList.get(i);

            if (good.isChoosed()) {
                totalCount++;
                totalPrice += good.getPrice() * good.getCount();

            }
        }

        DecimalFormat df = new DecimalFormat("0.00");
        tv_show_price.setText(df.format(totalPrice));
    }

    @Override
    public void onClick(View v, int position) {

    }

    /**
     * 增加数量
     */
    @Override
    public void doIncrease(int position, View showCountView, boolean isChecked) {
        // The count is raised locally and shown at once, then the server is told with "1"; there
        // is no upper limit here. A failed update reloads the cart to undo the local change.
        ShoppingCartBean good = shoppingCartBeanList.get(position);
        int currentCount = good.getCount();
        String id = good.getId();

        currentCount++;
        good.setCount(currentCount);
        ((TextView) showCountView).setText("" + currentCount);

        shoppingCartAdapter.notifyDataSetChanged();
        statistics();
        shoppingCartUpdatePersenter.getShoppingCartUpdate(id, "1");


    }

    /**
     * 删减数量
     */
    @Override
    public void doDecrease(int position, View showCountView, boolean isChecked) {


        ShoppingCartBean good = shoppingCartBeanList.get(position);
        int currentCount = good.getCount();
        String id = good.getId();

        // Quantity never drops below 1 here; at 1 the tap does nothing and no request is sent. "0"
        // tells the server to decrease.
        if (currentCount != 1) {
            currentCount--;
            good.setCount(currentCount);
            ((TextView) showCountView).setText("" + currentCount);

            shoppingCartAdapter.notifyDataSetChanged();
            statistics();
            shoppingCartUpdatePersenter.getShoppingCartUpdate(id, "0");
        }


    }

    @Override
    public void getShoppingCartUpdate_success(String ls_bean) {
        dismissProgressDialog();
        shoppingCartAdapter.notifyDataSetChanged();
    }

    @Override
    public void getShoppingCartUpdate_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
        // Reloading from the server puts the displayed quantities back in line with what was
        // stored.
        getcartlistPersenter.getGetcartlist(FragmentMain.userId);
        shoppingCartAdapter.notifyDataSetChanged();
    }


}
