/*
 * Shows Dynamic entries as item_base_type_one rows: the user name as the title and the appraise
 * count as the content. Tapping a row's rl_business_circle opens TopicDetailActivity in
 * TYPE_CIRCLE mode for that dynamic. context and inflater are taken from the parent in
 * onCreateViewHolder rather than from a constructor. The row count comes from items and is 0 while
 * it is null.
 */
package com.raldavan.ydyxmall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.activity.TopicDetailActivity;
import com.raldavan.ydyxmall.network.bean.Dynamic;

import java.util.List;

public class HomeMerchantLoopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;

    /**
     * Package-private and null by default; getItemCount treats null as an empty list.
     */
    List<Dynamic> items;
    @Override
    public int getItemViewType(int position) {
        // Delegates to the default, so every row has the same view type and one holder kind.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Taken from the parent on each call, so the click handler starts the activity from the
        // RecyclerView's context.
        context = parent.getContext();
        inflater = LayoutInflater.from(context);
        return  new HomeMerchantLoopViewHolder(inflater.inflate(R.layout.item_base_type_one,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeMerchantLoopViewHolder viewHolder = (HomeMerchantLoopViewHolder) holder;

        // position must be below items.size(), which is the count getItemCount reported.
        Dynamic dynamic = items.get(position);
        viewHolder.rlBusinessCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the bound entry's dynamic in topic detail.
                TopicDetailActivity.start(context,TopicDetailActivity.TYPE_CIRCLE,dynamic.getDynamicId());
            }
        });
        viewHolder.tvTitle.setText(dynamic.getUserName());
        viewHolder.tvContent.setText(dynamic.getAppraiseCount());
    }

    @Override
    public int getItemCount() {
        return items==null?0:items.size();
    }

    public static class HomeMerchantLoopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.rl_business_circle)
        RelativeLayout rlBusinessCircle;

        public HomeMerchantLoopViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the row before onBindViewHolder reads them.
            ButterKnife.bind(this, view);
        }
    }
}
