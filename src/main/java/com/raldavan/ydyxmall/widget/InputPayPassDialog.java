/*
 * Dialog that asks for a payment password. onCreate inflates the layout, binds the views through
 * ButterKnife and raises the keyboard on the password field. The OK button hands the trimmed,
 * non-empty password to the listener given in setAmount. The views exist only after onCreate,
 * which Dialog runs on the first show, so setAmount must follow show().
 */
package com.raldavan.ydyxmall.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.raldavan.ydyxmall.R;

public class InputPayPassDialog extends Dialog {

    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.edt_pass)
    EditText edtPass;
    @BindView(R.id.forget_pass)
    TextView forgetPass;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    private OnPayPassListener listener;

    public void setAmount(String money, OnPayPassListener listener) {
        this.listener = listener;
        tvAmount.setText(money);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_pay_pass);
        ButterKnife.bind(this);
        KeyboardUtils.showSoftInput(edtPass);
    }

    public InputPayPassDialog(@NonNull Context context) {
        super(context, R.style.window_bg_dialog_common);
    }

    @OnClick({R.id.btn_ok, R.id.img_close, R.id.forget_pass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // Trimming means input made only of spaces counts as empty: "  " becomes "" and
                // shows a toast asking for the password instead of calling the listener.
                String pass = edtPass.getText().toString().trim();
                if (TextUtils.isEmpty(pass)) {
                    ToastUtils.showShort("请输入交易密码");
                } else {
                    // The listener is stored only by setAmount, so that call must have run before
                    // OK is tapped.
                    listener.onPay(pass);
                }
                break;
            case R.id.img_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface OnPayPassListener {
        void onPay(String password);
    }

}
