/*
 * Full-screen comment input dialog. onCreate makes the window transparent and screen-sized, binds
 * the views, and keeps the send button enabled only while the field has text. show focuses the
 * field and raises the keyboard. The send button hands the text and the anonymous flag to the
 * listener and then clears the field. Taps that reach the screen-sized root view hide the keyboard
 * and close the dialog.
 */
package com.raldavan.ydyxmall.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.raldavan.ydyxmall.R;

public class SendMsgDialog extends Dialog {

    @BindView(R.id.edt_comment)
    EditText edtComment;
    @BindView(R.id.panel_container)
    LinearLayout panelContainer;
    @BindView(R.id.btn_comment)
    TextView btnComment;
    @BindView(R.id.root_view)
    RelativeLayout rootView;

    private OnMsgSendListener listener;
    private Context context;
    private boolean anonymous;

    public void setListener(OnMsgSendListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_send_msg);
        // A transparent background plus MATCH_PARENT in both directions lets root_view cover the
        // whole screen, so taps anywhere it shows through reach its click handler.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this);
        // Turning off long clicks keeps the long-press text selection menu from opening on the
        // field.
        edtComment.setLongClickable(false);

        edtComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, typing "a" enables the button and deleting it disables the button
                // again; setText("") after a send takes the same path.
                if (s.length() > 0) {
                    btnComment.setEnabled(true);
                } else {
                    btnComment.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void show() {
        super.show();
        edtComment.requestFocus();
        // Posted so that the keyboard request runs after the window shown by super.show() has been
        // laid out with the field focused.
        edtComment.post(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(edtComment);
            }
        });
    }

    @Override
    public void dismiss() {
        // Hidden before super.dismiss below, while the window and its token still exist.
        KeyboardUtils.hideSoftInput(edtComment);
        super.dismiss();
    }

    public SendMsgDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
    }

    @OnClick({R.id.btn_comment, R.id.root_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_comment:
                String comment = edtComment.getText().toString();
                // The text is passed untrimmed, and the button only needs a length above 0, so a
                // comment made of spaces is still sent. The listener must be set beforehand.
                listener.onSend(comment, anonymous);
                edtComment.setText("");
                break;
            case R.id.root_view:
                KeyboardUtils.hideSoftInput(view);
                dismiss();
                break;
        }
    }

    public interface OnMsgSendListener {
        void onSend(String comment, boolean anonymous);
    }
}
