/*
 * Shows the bank card on file for UserId.userIdFeng and opens BalanceBankCardActivity to add or
 * modify a card. initData shows a progress dialog and asks AddBankCardListPersenter for the card.
 * The presenter answers through the V_AddCardList callbacks, which close the dialog, fill the
 * one-row list and set the label of the modify button. That label later decides which mode onClick
 * opens, and the holder name and ID number kept in fields go along with it.
 */
package cn.mitanor.merchant.view.activity.shopping.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.AddBankCardsListBean;
import cn.mitanor.merchant.configure.UserId;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_AddCardList;
import cn.mitanor.merchant.presenter.sign.shopping.AddBankCardListPersenter;
import cn.mitanor.merchant.view.BaseActivity;
import cn.mitanor.merchant.view.adapter.shopping.MyBankCardAdapter;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyBankCardActivity extends BaseActivity implements View.OnClickListener, V_AddCardList {

    private ImageView returns;
    private TwinklingRefreshLayout mTwinklingRefreshLayout;
    private RecyclerView recyclerView;
    private MyBankCardAdapter adapter;
    /**
     * Backing list shared with MyBankCardAdapter; it holds at most one row, because each success
     * clears it and adds a single map only when a card number is returned.
     */
    private List<Map<String, Object>> mDatas;
    private int type = 1;
    private int page = 1;
    private RelativeLayout modify;
    AddBankCardListPersenter listPersenter;
    private TextView modifyText;
    /**
     * Holder name and ID number passed to BalanceBankCardActivity; they come from the server
     * response or a tapped row, and stay null if no card was ever loaded.
     */
    private String name,idCard;

    public static void newIntent(Context context) {
        Intent intent = new Intent(context, MyBankCardActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bank_card);

    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        modifyText = (TextView) findViewById(R.id.modifyText);
        mDatas = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.bankCard_recycler);
        // A row tap copies name and idCard from that row's map; those values were built from the
        // same response fields, so they match what the success callback already stored.
        adapter = new MyBankCardAdapter(MyBankCardActivity.this, mDatas, new MyBankCardAdapter.Click() {
            @Override
            public void onClick(View view, int position) {
                name = mDatas.get(position).get("name").toString();
                idCard = mDatas.get(position).get("idCard").toString();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(MyBankCardActivity.this));
        recyclerView.setAdapter(adapter);
        modify = (RelativeLayout) findViewById(R.id.modify);
        modify.setOnClickListener(this);
    }


    @Override
    public void initData() {
        showProgressDialog(getString(R.string.progress), true);
        listPersenter = new AddBankCardListPersenter(this);
        // The reply arrives through getAddCardList_success or getAddCardList_fail, and both of
        // them dismiss the dialog opened above.
        listPersenter.getAddCard(UserId.userIdFeng);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.returns:
                finish();
                break;
            case R.id.modify:
                // The mode is read back from the button's own label: spaces are removed, then it
                // is checked for 修改, which only the success callback writes when a card exists.
                // Any other label, including the failure one, opens add mode.
                if(modifyText.getText().toString().replace(" ","").contains("修改")){
                    BalanceBankCardActivity.newIntent(MyBankCardActivity.this, "modify",name,idCard);
                }else{
                    BalanceBankCardActivity.newIntent(MyBankCardActivity.this, "add",name,idCard);
                }
                break;
        }
    }

    @Override
    public void user_token(int errorcode, String message) {

    }

    /**
     * 获取银行卡列表
     * @param ls_bean
     */
    @Override
    public void getAddCardList_success(AddBankCardsListBean ls_bean) {
        dismissProgressDialog();
         mDatas.clear();
        // A non-null card number is the only test for an existing card; without it the list stays
        // empty after the clear and the button gets the add label.
        if(ls_bean.getBankCard()!=null){
            modifyText.setText("修改银行卡");
            Map<String, Object> map = new HashMap<>();
            name = ls_bean.getRealName();
            idCard = ls_bean.getUserIdCard();
            map.put("bankName",ls_bean.getBankName());
            // The card type is a fixed text and is not read from the response.
            map.put("bankType","储蓄卡");
            map.put("bankCard",ls_bean.getBankCard());
            map.put("bankImage",ls_bean.getIcon());
            map.put("name",name);
            map.put("idCard",idCard);
            mDatas.add(map);
            adapter.notifyDataSetChanged();
        }else{
            modifyText.setText("添加银行卡");
        }
    }

    @Override
    public void getAddCardList_fail(int errorcode, String message) {
        dismissProgressDialog();
        // A failed request is handled like having no card, so the next tap on the modify button
        // opens add mode.
        modifyText.setText("添加银行卡");
    }
}
