/*
 * Shows an editor for the personal signature passed in the "autograph" extra, keeps a character
 * counter out of 30 beside it, and returns the trimmed text to the caller. onCreate inflates the
 * layout, binds views through ButterKnife, then fills them in initViews. A TextWatcher keeps the
 * counter current as the text changes. The submit click hands the text back with result code 200,
 * while the back arrow closes without setting a result.
 */
package com.raldavan.ydyxmall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldavan.ydyxmall.R;

/**
 * 个人签名
 */

public class AutographActivity extends Activity {

    @BindView(R.id.iv_title_bar_back)
    ImageView ivTitleBarBack;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private TextWatcher contentWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_autograph);
        // Must come after setContentView, because binding looks up the annotated views in the
        // layout that was just inflated.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        String autograph = getIntent().getStringExtra("autograph");

        tvTitleBarTitle.setText("个人签名");
        // A missing extra gives null here, which TextView shows as empty text, so the counter
        // starts at 0/30.
        etContent.setText(autograph);
        tvCount.setText(etContent.getText().length() + "/30");

        contentWatcher = new TextWatcher() {
            // Holds the whole text from the latest onTextChanged. afterTextChanged runs after it
            // for the same edit, so the length read there is current.
            private CharSequence lastText;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                lastText = charSequence;
            }
            @Override
            public void afterTextChanged(Editable s) {
                tvCount.setText(lastText.length() + "/30");
            }
        };
        etContent.addTextChangedListener(contentWatcher);
    }

    @OnClick({R.id.iv_title_bar_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;
            case R.id.btn_submit:
                Intent intent = new Intent();
                intent.putExtra("new_autograph", etContent.getText().toString().trim());
                setResult(200, intent);
                finish();
                break;
        }
    }
}
