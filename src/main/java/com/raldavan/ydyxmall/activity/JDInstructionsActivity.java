/*
 * A static screen titled "金豆说明" with three item rows. onCreate inflates and binds the layout, then
 * sets the title. The click handler is bound to the back icon and the three rows, but the switch
 * has a case only for the back icon, which finishes the screen.
 */
package com.raldavan.ydyxmall.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.base.BaseActivity;
import com.raldavan.ydyxmall.widget.UserPageItemView;

public class JDInstructionsActivity extends BaseActivity {

    @BindView(R.id.iv_title_bar_back)
    ImageView ivTitleBarBack;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.layout1)
    UserPageItemView layout1;
    @BindView(R.id.layout2)
    UserPageItemView layout2;
    @BindView(R.id.layout3)
    UserPageItemView layout3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jdinstructions);
        ButterKnife.bind(this);
        // initData() runs after bind() because it writes to tvTitleBarTitle, which is null until
        // binding.
        initData();
    }

    @Override
    protected void initData() {
        tvTitleBarTitle.setText("金豆说明");
    }

    @OnClick({R.id.iv_title_bar_back, R.id.layout1, R.id.layout2, R.id.layout3})
    public void onViewClicked(View view) {
        // Clicks on layout1 to layout3 reach this switch but match no case, so they do nothing.
        switch (view.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;
        }
    }
}
