/*
 * Fills a RecyclerView with a fixed ten rows of the item_base_type_two layout, inflated through a
 * LayoutInflater taken from the constructor's context. No data is held and onBindViewHolder sets
 * nothing, so every row shows the layout as inflated.
 */
package com.raldavan.ydyxmall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldavan.ydyxmall.R;

public class BaseTypeTwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context         context;

    private LayoutInflater  inflater;

    public BaseTypeTwoAdapter(Context context) {

        this.context = context;

        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing false keeps the inflater from attaching the row to parent, since RecyclerView
        // attaches it itself.
        return new ViewHolder(inflater.inflate(R.layout.item_base_type_two, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {

        return 10;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {

            super(itemView);
        }
    }
}
