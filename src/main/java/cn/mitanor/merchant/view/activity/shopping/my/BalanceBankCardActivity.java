/*
 * Form for adding or editing the user's bank card, chosen by the "type" extra. "add" calls
 * AddBankCardPersenter.getAddCard, and any other value calls
 * UpdateBankCardPersenter.getUpdateCard. In edit mode the name and ID number arrive as extras and
 * are locked, so only the card number and phone can change. Submitting normalizes and checks all
 * four fields and shows a progress dialog. The presenter's callback then either closes the screen
 * with the server's text or keeps it open with the error.
 */
package cn.mitanor.merchant.view.activity.shopping.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.configure.UserId;
import cn.mitanor.merchant.configure.UserToken;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_AddCard;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_UpdateCard;
import cn.mitanor.merchant.presenter.sign.shopping.AddBankCardPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.UpdateBankCardPersenter;
import cn.mitanor.merchant.view.BaseActivity;
import cn.mitanor.utils.T;

//银行卡界面
public class BalanceBankCardActivity extends BaseActivity implements View.OnClickListener, V_AddCard, V_UpdateCard {
    private ImageView returns;
    private EditText addCard;
    private EditText addName;
    private EditText addId;
    private EditText addPhone;
    private Button addButton;
    /**
     * Normalized copies of the form fields, refreshed on each submit.
     */
    private String card;
    private String name;
    private String id;
    private String phone;
    AddBankCardPersenter bankCardPersenter;
    UpdateBankCardPersenter updateBankCardPersenter;
    private TextView title;
    private ImageView distinguishCardNumber;

    /**
     * Extra keys written by newIntent and read in initViews and onClick.
     */
    private static final String COMMENTSTYPE = "type";//是添加还是修改
    private static final String NAME = "name";//姓名
    private static final String IDCARD = "idCard";//身份证号

    /**
     * A type of "add" opens an empty form, and any other value opens edit mode; name and idCard
     * are only displayed in edit mode.
     */
    public static void newIntent(Context context, String type, String name, String idCard) {
        Intent intent = new Intent(context, BalanceBankCardActivity.class);
        intent.putExtra(COMMENTSTYPE, type);
        intent.putExtra(NAME, name);
        intent.putExtra(IDCARD, idCard);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_bank_card);

    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);

        returns.setOnClickListener(this);
        addCard = (EditText) findViewById(R.id.addCard);
        addName = (EditText) findViewById(R.id.addName);
        addId = (EditText) findViewById(R.id.addId);
        addPhone = (EditText) findViewById(R.id.addPhone);
        title = (TextView) findViewById(R.id.title);
        // The type extra must be present, since equals is called on it here and again on submit.
        if (getIntent().getStringExtra(COMMENTSTYPE).equals("add")) {
            title.setText("添加银行卡");
        } else {
            title.setText("修改银行卡");
            addName.setText(getIntent().getStringExtra(NAME));
            addId.setText(getIntent().getStringExtra(IDCARD));
            // Clearing focusability and the cursor keeps the prefilled name and ID read-only but
            // visible; both are still read and sent on submit.
            addName.setCursorVisible(false);
            addName.setFocusable(false);
            addName.setFocusableInTouchMode(false);
            addId.setCursorVisible(false);
            addId.setFocusable(false);
            addId.setFocusableInTouchMode(false);
        }
        addButton = (Button) findViewById(R.id.addButton);
        addButton.setOnClickListener(this);
        distinguishCardNumber = (ImageView) findViewById(R.id.distinguishCardNumber);
        distinguishCardNumber.setOnClickListener(this);
    }

    @Override
    public void initData() {


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Presenters are rebuilt on every resume, replacing the previous pair, so they exist
        // before any click reaches onClick.
        bankCardPersenter = new AddBankCardPersenter(this);
        updateBankCardPersenter = new UpdateBankCardPersenter(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.returns:
                this.finish();
                break;

            case R.id.addButton:
                // Each field is trimmed and has all spaces and hyphens removed, e.g. "6222
                // 0000-1234" becomes "622200001234". A field made only of those characters ends up
                // empty.
                card = addCard.getText().toString().trim().replace(" ", "").replace("-", "");
                // Fields are checked in the order card, name, ID, phone. The first empty one shows
                // its toast and returns, so no dialog appears and no request is sent.
                if (TextUtils.isEmpty(card)) {
                    T.show(this, "卡号不可为空！");
                    return;
                }
                name = addName.getText().toString().trim().replace(" ", "").replace("-", "");
                if (TextUtils.isEmpty(name)) {
                    T.show(this, "姓名不可为空！");
                    return;
                }
                id = addId.getText().toString().trim().replace(" ", "").replace("-", "");
                if (TextUtils.isEmpty(id)) {
                    T.show(this, "身份证号不可为空！");
                    return;
                }
                phone = addPhone.getText().toString().trim().replace(" ", "").replace("-", "");
                if (TextUtils.isEmpty(phone)) {
                    T.show(this, "手机号不可为空！");
                    return;
                }
                showProgressDialog(getString(R.string.progress), false);
                if (getIntent().getStringExtra(COMMENTSTYPE).equals("add")) {

                    // UserId.userIdFeng is sent as the user id, and the settings sign-out leaves
                    // it as an empty string.
                    bankCardPersenter.getAddCard(UserId.userIdFeng, card, name, id, phone);
                } else {

                    updateBankCardPersenter.getUpdateCard(UserId.userIdFeng, card, name, id, phone);
                }

                break;


        }
    }

    @Override
    public void getAddCard_success(String ls_bean) {
        // The server's text is shown and the screen closes. On failure, below, the form stays
        // filled in for another try.
        dismissProgressDialog();
        T.show(this, ls_bean);
        finish();
    }

    @Override
    public void getAddCard_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }

    @Override
    public void getUpdateCard_success(String ls_bean) {
        dismissProgressDialog();
        T.show(this, ls_bean);
        finish();
    }

    @Override
    public void getUpdateCard_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }

    @Override
    public void user_token(int errorcode, String message) {
        // After the dialog is removed, token errors go to UserToken.getUserToken with the code and
        // message.
        dismissProgressDialog();
        UserToken.getUserToken(this,
                errorcode, message);
    }
}
