/*
 * Fills a RecyclerView with 20 copies of item_category_collect_details. The holder keeps no view
 * references and onBindViewHolder binds nothing, so each row shows only the layout's static
 * content.
 */
package com.raldavan.ydyxmall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldavan.ydyxmall.R;

public class CategoryDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Built once from the constructor's context and reused for every inflation.
     */
    private LayoutInflater inflater;

    public CategoryDetailsAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryDetailsViewHolder(inflater.inflate(R.layout.item_category_collect_details, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Constant count with no data behind it.
        return 20;
    }

    class CategoryDetailsViewHolder extends RecyclerView.ViewHolder {

        public CategoryDetailsViewHolder(View view) {
            super(view);
        }
    }
}
