/*
 * Takes a withdrawal amount and a payment password and submits them for the current user through
 * MentionNomPersenter, closing the screen once the request succeeds. The bank card number and bank
 * name passed to newIntent only label the destination account. The return icon, the
 * forgotten-password link and the withdrawal-record link navigate away. The submit button checks
 * both fields, shows a progress dialog and waits for getMentionNom_success or getMentionNom_fail,
 * which both dismiss it and show the server's message.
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
import cn.mitanor.merchant.presenter.sign.V.shopping.V_MentionNom;
import cn.mitanor.merchant.presenter.sign.shopping.MentionNomPersenter;
import cn.mitanor.merchant.view.BaseActivity;
import cn.mitanor.utils.T;

public class MentionNowActivity extends BaseActivity implements View.OnClickListener,V_MentionNom{
    private ImageView returns;
    private TextView forget,withdrawalsRecord,isBankCard;
    private EditText mentionMoney,payPassword;
    private Button mentionButton;
    /**
     * Extra keys shared by newIntent, which writes them, and initViews, which reads them.
     */
    private static final String BANKCARD="bankCard";
    private static final String BANKNAME="bankName";
    MentionNomPersenter nomPersenter;
    private String password, money;
    /**
     * bankCard may be null; the destination label then keeps the layout's text.
     */
    public static void newIntent(Context context,String bankCard,String bankName){
        Intent intent=new Intent(context, MentionNowActivity.class);
        intent.putExtra(BANKCARD,bankCard);
        intent.putExtra(BANKNAME,bankName);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mention_now);
    }

    @Override
    public void initViews() {
        returns= (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        forget= (TextView) findViewById(R.id.forget);
        forget.setOnClickListener(this);
        withdrawalsRecord= (TextView) findViewById(R.id.withdrawalsRecord);
        withdrawalsRecord.setOnClickListener(this);
        isBankCard= (TextView) findViewById(R.id.isBankCard);
        if (getIntent().getStringExtra(BANKCARD)!=null){
            // Keeps the last four characters of the card number. For example, a card ending in
            // 6789 with bank name X shows "将提现至您绑定的X(6789)".
            String strh=getIntent().getStringExtra(BANKCARD).substring(getIntent().getStringExtra(BANKCARD).length()-4,getIntent().getStringExtra(BANKCARD).length());
            isBankCard.setText("将提现至您绑定的"+getIntent().getStringExtra(BANKNAME)+"("+strh+")");
        }
        mentionMoney= (EditText) findViewById(R.id.mentionMoney);
        payPassword= (EditText) findViewById(R.id.payPassword);
        mentionButton= (Button) findViewById(R.id.mentionButton);
        mentionButton.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        // The submit handler in onClick uses this presenter, so it must exist before the button is
        // pressed.
        nomPersenter=new MentionNomPersenter(this);

    }

    @Override
    public void user_token(int errorcode, String message) {

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.returns:
                finish();
                break;
            case R.id.withdrawalsRecord:
                WithdrawalsRecordActivity.newIntent(MentionNowActivity.this);
                break;
            case R.id.forget:
                PayPasswordManagementActivity.newIntent(MentionNowActivity.this);
                break;
            case R.id.mentionButton:
                // After trimming, spaces and hyphens are removed, so " -50 " is sent as "50". Only
                // emptiness is checked, not the number format.
                money = mentionMoney.getText().toString().trim().replace(" ","").replace("-","");
                if(TextUtils.isEmpty(money)){
                    T.show(MentionNowActivity.this,"提现金额不可为空！");
                    return;
                }
                // The password gets the same cleaning, so any hyphen typed into it is removed
                // before sending.
                password = payPassword.getText().toString().trim().replace(" ","").replace("-","");
                if(TextUtils.isEmpty(password)){
                    T.show(MentionNowActivity.this,"密码不可为空！");
                    return;
                }
                //请求接口操作
                showProgressDialog(getString(R.string.progress), true);
                // The progress dialog stays up until one of the two callbacks dismisses it.
                nomPersenter.getMetionNom(UserId.userIdFeng,money,password);
                break;
        }
    }

    /**
     * 提现申请
     * @param ls_bean
     */
    @Override
    public void getMentionNom_success(String ls_bean) {
        // The server's text is shown as a toast before the screen closes.
        dismissProgressDialog();
        T.show(this,ls_bean);
        finish();
    }

    @Override
    public void getMentionNom_fail(int errorcode, String message) {
        // On failure the screen stays open with both fields filled in, so the user can correct
        // them and submit again.
        dismissProgressDialog();
        T.show(this,message);
    }
}
