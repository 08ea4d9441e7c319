/*
 * Fills a RecyclerView with a fixed twenty rows of the my-interest item layout. When pageTag names
 * the discover-merchant my-interest page, the first row uses a header layout instead. Nothing is
 * bound, so each row shows its layout as inflated.
 */
package com.raldavan.ydyxmall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldavan.ydyxmall.R;

public class MyInterestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context                 context;

    private LayoutInflater          inflater;

    /**
     * These are view type keys: getItemViewType returns one of them, and onCreateViewHolder
     * inflates the matching layout.
     */
    int                             headType = 0;
    int                             itemType = 1;

    String                          pageTag;

    public MyInterestAdapter(Context context, String pageTag) {

        this.pageTag = pageTag;
        this.context = context;

        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {

        // pageTag must not be null, since equals is called on it. Any other page tag makes every
        // row, row 0 included, an item row.
        return (position == 0 && pageTag.equals("discover_merchant_myinterest_fragment")) ? headType : itemType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return viewType == headType ? new HeadViewHolder(inflater.inflate(R.layout.item_discover_merchant_my_interest_head, parent, false)) : new ItemViewHolder(inflater.inflate(R.layout.item_discover_merchant_my_interest, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {

        return 20;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {

            super(itemView);
        }
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        public HeadViewHolder(View itemView) {

            super(itemView);
        }
    }

}
