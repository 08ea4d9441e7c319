/*
 * Lists the balance bill entries for one month, starting from the current month and switching
 * whenever the user picks another in a time picker. initData builds the list adapter and the
 * picker, formats the date as a yyyyMM string, shows it in tvTime and passes it to loadBills.
 * loadBills requests that month's details from ApiClient and refreshes the adapter. Tapping tvTime
 * opens the picker, and each selection repeats the same format, show and load steps, so the label
 * and the list always name the same month.
 */
package com.raldavan.ydyxmall.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.adapter.BalanceDetailAdapter;
import com.raldavan.ydyxmall.base.BaseActivity;
import com.raldavan.ydyxmall.http.ApiClient;
import com.raldavan.ydyxmall.http.ProgressSubscriber;
import com.raldavan.ydyxmall.network.bean.BalanceDetail;
import com.raldavan.ydyxmall.util.ViewHelper;
import com.raldavan.ydyxmall.widget.EmptyView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 余额明细
 */

public class BalanceDetailActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.iv_title_bar_back)
    ImageView ivTitleBarBack;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private BalanceDetailAdapter adapter;
    TimePickerView timePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_detail);
        ButterKnife.bind(this);

        initData();
    }

    @Override
    protected void initData() {
        tvTitleBarTitle.setText("消费明细");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; rows arrive only through loadBills.
        adapter = new BalanceDetailAdapter(null, this);
        recyclerView.setAdapter(adapter);
        // The adapter is its own item click listener, so row taps are handled inside
        // BalanceDetailAdapter.
        adapter.setOnItemClickListener(adapter);

        // Only the first two of the six flags are set. The selected date is reduced to a year and
        // month by the yyyyMM format in the callback.
        timePicker = ViewHelper.createTimePicker(BalanceDetailActivity.this,
                new boolean[]{true, true, false, false, false, false},
                new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View clickView) {
                        String timeStr = new SimpleDateFormat("yyyyMM").format(date);
                        tvTime.setText(timeStr);
                        loadBills(timeStr);
                    }
                });

        Date date = new Date();
        // yyyyMM yields six digits, a four-digit year followed by a two-digit month, in the
        // default locale and time zone. The same string serves as both the label and the request
        // parameter.
        String timeStr = new SimpleDateFormat("yyyyMM").format(date);
        tvTime.setText(timeStr);
        loadBills(timeStr);
    }

    private void loadBills(String date) {
        ApiClient.getInstance().getBalanceDetails(date, new ProgressSubscriber<List<BalanceDetail>>(){
            @Override
            public void handleResult(List<BalanceDetail> result) {
                // The subscriber's own result handling runs before the list is refreshed. The
                // EmptyView carries the no-income image and the 暂无明细 text.
                super.handleResult(result);
                ViewHelper.refreshAdapterWithEmptyView(adapter, result, 1,
                        new EmptyView(BalanceDetailActivity.this, R.drawable.image_no_income, "暂无明细"));
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {

    }

    @OnClick({R.id.iv_title_bar_back, R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;
            case R.id.tv_time:
                timePicker.show();
                break;
        }
    }
}
