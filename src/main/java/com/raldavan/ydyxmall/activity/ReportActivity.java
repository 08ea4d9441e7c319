/*
 * Shows a report screen: name, time and content text views above a nine-cell image grid, followed
 * by five reason rows of which one is marked at a time. onCreate sets the layout, binds the
 * annotated fields and click handlers through ButterKnife, and then calls initData, which sets the
 * list title and fills the grid. Tapping a reason row hides all five marker icons and shows the
 * one for that row; the back arrow finishes the activity.
 */
package com.raldavan.ydyxmall.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.base.BaseActivity;
import com.raldavan.ydyxmall.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseActivity {

    @BindView(R.id.iv_title_bar_back)
    ImageView ivTitleBarBack;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.cv_discover_merchant_my_interest_icon)
    CircleImageView cvDiscoverMerchantMyInterestIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.grid_view)
    NineGridView gridView;
    @BindView(R.id.tv_circle)
    TextView tvCircle;
    @BindView(R.id.tv_jb)
    TextView tvJb;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_list_title)
    TextView tvListTitle;
    @BindView(R.id.icon1)
    ImageView icon1;
    @BindView(R.id.reason1)
    RelativeLayout reason1;
    @BindView(R.id.icon2)
    ImageView icon2;
    @BindView(R.id.reason2)
    RelativeLayout reason2;
    @BindView(R.id.icon3)
    ImageView icon3;
    @BindView(R.id.reason3)
    RelativeLayout reason3;
    @BindView(R.id.icon4)
    ImageView icon4;
    @BindView(R.id.reason4)
    RelativeLayout reason4;
    @BindView(R.id.icon5)
    ImageView icon5;
    @BindView(R.id.reason5)
    RelativeLayout reason5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks the ids up in the content
        // view and throws if any bound id is missing. initData then works on the fields that bind
        // has filled.
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        tvListTitle.setText("举报原因");
        // The grid gets nine ImageInfo objects built with the no-argument constructor, wrapped in
        // NineGridViewClickAdapter.
        List<ImageInfo> list = new ArrayList<>();
        list.add(new ImageInfo());
        list.add(new ImageInfo());
        list.add(new ImageInfo());
        list.add(new ImageInfo());
        list.add(new ImageInfo());
        list.add(new ImageInfo());
        list.add(new ImageInfo());
        list.add(new ImageInfo());
        list.add(new ImageInfo());
        gridView.setAdapter(new NineGridViewClickAdapter(this, list));
    }


    @OnClick(R.id.iv_title_bar_back)
    public void onViewClicked() {
        finish();
    }


    /**
     * Every case resets first, so after any tap only the icon of the tapped row is visible.
     * Tapping the row that is already marked leaves it marked.
     */
    @OnClick({R.id.reason1, R.id.reason2, R.id.reason3, R.id.reason4, R.id.reason5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reason1:
                resetIcons();
                icon1.setVisibility(View.VISIBLE);
                break;
            case R.id.reason2:
                resetIcons();
                icon2.setVisibility(View.VISIBLE);
                break;
            case R.id.reason3:
                resetIcons();
                icon3.setVisibility(View.VISIBLE);
                break;
            case R.id.reason4:
                resetIcons();
                icon4.setVisibility(View.VISIBLE);
                break;
            case R.id.reason5:
                resetIcons();
                icon5.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden icons take up no space in their rows.
     */
    private void resetIcons(){
        icon1.setVisibility(View.GONE);
        icon2.setVisibility(View.GONE);
        icon3.setVisibility(View.GONE);
        icon4.setVisibility(View.GONE);
        icon5.setVisibility(View.GONE);
    }
}
