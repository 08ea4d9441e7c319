/*
 * Drives a staggered-grid list of a fixed 20 cells with no backing data. Position 0 is a header
 * that spans the full width, and every other position is a grid cell. getItemViewType picks the
 * type, onCreateViewHolder inflates the matching layout, and onBindViewHolder stretches the header
 * and wires each icon to the registered OnCategoryClickListener. The listener must be set before
 * rows bind, or those rows get no click handler until they are bound again.
 */
package com.raldavan.ydyxmall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.raldavan.ydyxmall.R;

public class CategoryCollectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;

    public CategoryCollectAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 for position 0 only; positions 1 to 19 are type 1.
        return position == 0 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new HeadViewHolder(inflater.inflate(R.layout.item_category_collect_head, parent, false));
        } else {
            return new GridViewHolder(inflater.inflate(R.layout.item_category_collect_grid, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder.getItemViewType() == 0) {
            // The cast requires a StaggeredGridLayoutManager on the RecyclerView; under any other
            // layout manager it throws ClassCastException.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams)((HeadViewHolder) holder).layout.getLayoutParams();
            // Full span makes the header cover the whole row instead of a single column.
            layoutParams.setFullSpan(true);
        }
        //设置监听
        if (categoryListener != null) {
            if (holder instanceof HeadViewHolder) {

                ((HeadViewHolder) holder).iconView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the position captured when the row was bound, which is 0 for the
                        // header.
                        categoryListener.onCategoryClick(position);
                    }
                });
            } else {
                ((GridViewHolder) holder).iconView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        categoryListener.onCategoryClick(position);
                    }
                });
            }
        }
    }


    @Override
    public int getItemCount() {
        // Constant count: all 20 cells come from the two layouts alone.
        return 20;
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final LinearLayout layout;

        public HeadViewHolder(View view) {
            super(view);
            iconView = (ImageView) view.findViewById(R.id.iv_head);
            layout = (LinearLayout) view.findViewById(R.id.ll_head_layout);
        }
    }

    class GridViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;

        public GridViewHolder(View view) {
            super(view);
            iconView = (ImageView) view.findViewById(R.id.iv_coolect_icon);
        }
    }


    //条目点击监听
    private OnCategoryClickListener categoryListener;

    public void setOnCategoryClickListener(OnCategoryClickListener listener) {
        categoryListener = listener;
    }

    public interface OnCategoryClickListener {
        void onCategoryClick(int position);
    }
}
