/*
 * Shows a form for a withdrawal bank account and sends it to the server on submit; the form is
 * prefilled when the starting intent carries type 1. initData reads the intent and fills the
 * fields, then installs a watcher that derives the bank name from the card number. submit
 * validates the trimmed inputs in order and stops at the first failure with a toast. Otherwise it
 * calls ApiClient.addWithdrawAccount and closes the activity from the success callback.
 */
package com.raldavan.ydyxmall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.base.BaseActivity;
import com.raldavan.ydyxmall.http.ApiClient;
import com.raldavan.ydyxmall.http.ProgressSubscriber;
import com.raldavan.ydyxmall.network.bean.MsgObj;
import com.raldavan.ydyxmall.util.TextFormatter;

public class ModificationWithdrawAccountActivity extends BaseActivity {

    @BindView(R.id.iv_title_bar_back)
    ImageView ivTitleBarBack;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_identity_card)
    EditText etIdentityCard;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.but_submit)
    Button butSubmit;
    /**
     * Set from the intent's "type" extra. Only 1 switches to the edit title and prefill; any other
     * value, including the default 0, keeps the empty add form.
     */
    private int type = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modification_withdraw_account);
        // Binding must precede initData, which dereferences the bound views.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        tvTitleBarTitle.setText("添加账户");
        Intent intent = getIntent();
        // With no intent, the default title and empty fields remain.
        if (null != intent) {
            type = intent.getIntExtra("type", 0);
            if (type == 1) {
                tvTitleBarTitle.setText("修改账户");
                String name = intent.getStringExtra("name");
                String idCard = intent.getStringExtra("idCard");
                String tel = intent.getStringExtra("tel");
                String bankNo = intent.getStringExtra("bankNo");
                String bankName = intent.getStringExtra("bankName");

                // The fields are filled before the watcher below is registered. This keeps the
                // card-number prefill from triggering a lookup that would replace the bankName
                // taken from the intent.
                etName.setText(name);
                etIdentityCard.setText(idCard);
                etPhone.setText(tel);
                etNumber.setText(bankNo);
                etCompany.setText(bankName);
            }
        }
        // Fills the bank name field from the entered card number
        etNumber.addTextChangedListener(new TextWatcher() {
            // One formatter is created per watcher and reused on every change.
            private TextFormatter formatter = new TextFormatter();
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change to the card number. Any such edit therefore overwrites
                // whatever is in the bank name field with the looked-up name.
                String bankName = formatter.getBankName(s.toString());
                etCompany.setText(bankName);
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
    }

    private void submit() {
        // Each value is trimmed, so input made only of spaces counts as empty. For example, "  "
        // in the name field stops at the first check.
        String name = etName.getText().toString().trim();
        String idCard = etIdentityCard.getText().toString().trim();
        String tel = etPhone.getText().toString().trim();
        String bankNo = etNumber.getText().toString().trim();
        String bankName = etCompany.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入开户人姓名");
            return;
        }
        // The ID number passes if either RegexUtils.isIDCard18 or RegexUtils.isIDCard15 accepts it.
        if (!RegexUtils.isIDCard18(idCard)) {
            if (!RegexUtils.isIDCard15(idCard)) {
                ToastUtils.showShort("请输入身份证号");
                return;
            }
        }
        // Accepts only what RegexUtils.isMobileSimple matches; blank input also fails here.
        if (!RegexUtils.isMobileSimple(tel)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(bankNo)) {
            ToastUtils.showShort("请输入银行账号");
            return;
        }
        if (TextUtils.isEmpty(bankName)) {
            ToastUtils.showShort("请输入开户行名称");
            return;
        }
        // The arguments go in the order name, tel, bankNo, bankName, idCard, which differs from
        // the order of the form fields; keep it when changing the call. The base class's
        // loadingDialog is handed to the subscriber.
        ApiClient.getInstance()
                .addWithdrawAccount(name, tel, bankNo, bankName, idCard, new ProgressSubscriber<MsgObj>(loadingDialog){
                    @Override
                    public void handleResult(MsgObj result) {
                        // The success toast and finish happen only in this callback, so the form
                        // stays open until it runs.
                        super.handleResult(result);
                        ToastUtils.showShort("添加成功");
                        ModificationWithdrawAccountActivity.this.finish();
                    }
                });
    }

    @OnClick({R.id.iv_title_bar_back, R.id.but_submit})
    public void onViewClicked(View view) {
        // Dispatches on the view id. The binding routes only the back icon and the submit button
        // here, so the default branch does nothing.
        switch (view.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;
            case R.id.but_submit:
                submit() ;
                break;
            default:
                break;
        }
    }
}
