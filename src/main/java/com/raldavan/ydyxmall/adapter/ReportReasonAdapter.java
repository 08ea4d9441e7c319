/*
 * Lists report reasons with a check mark on at most one row. A tap records its position and
 * rebinds every row, so the old mark disappears.
 */
package com.raldavan.ydyxmall.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldavan.ydyxmall.R;

import java.util.List;

/**
 * 举报理由，单选；未选时getSelectedPosition为-1
 */
public class ReportReasonAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    private int selectedPosition = -1;

    public ReportReasonAdapter(List<String> data) {
        super(R.layout.item_report_reason, data);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_reason, item);
        holder.setVisible(R.id.iv_check, holder.getLayoutPosition() == selectedPosition);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the selected row again keeps it selected. Nothing here sets the value back to
        // -1.
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
