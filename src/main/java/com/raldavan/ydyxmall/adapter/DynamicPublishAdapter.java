/*
 * Lists dynamic posts. Each row shows the user name, praise and appraise counts, circle name, time
 * and content, and a tap opens TopicDetailActivity with that post's dynamic id. setData replaces
 * the row list and appendData adds a page to it; both refresh the whole list. getItemCount reports
 * 0 until setData has stored a list, and onBindViewHolder indexes that same list.
 */
package com.raldavan.ydyxmall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.activity.TopicDetailActivity;
import com.raldavan.ydyxmall.network.bean.DynamicPublishBean;
import com.raldavan.ydyxmall.widget.CircleImageView;

import java.util.List;

public class DynamicPublishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;

    /**
     * Null until setData receives a non-null list; the list is taken from the bean as is.
     */
    private List<DynamicPublishBean.ResultBean.ListBean> items;

    public DynamicPublishAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setData(DynamicPublishBean.ResultBean bean){
        // A bean with a null list leaves the current rows and skips the refresh. A null bean
        // itself is not checked here.
        if (bean.getList()!=null){
            items=bean.getList();
        notifyDataSetChanged();}

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DynamicPublishViewHolder(inflater.inflate(R.layout.item_dynamic_publish, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DynamicPublishViewHolder viewHolder = (DynamicPublishViewHolder) holder;
        // Final so the click listener can capture the item bound to this row.
        final  DynamicPublishBean.ResultBean.ListBean item = items.get(position);
        viewHolder.tvName.setText(item.getUserName());
        viewHolder.tvItemDynamicPublishBottomGood.setText(item.getAppraiseCount());
        viewHolder.tvItemDynamicPublishBottomNesw.setText(item.getPraiseCount());
        viewHolder.tvFrom.setText(item.getCircleName());
        viewHolder.tvTime.setText(item.getCreateTime());
        viewHolder.tvTitle.setText(item.getDynamicContent());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TopicDetailActivity.start(context,item.getDynamicId());
            }
        });

    }

    @Override
    public int getItemCount() {
        // Zero rows before the first setData, so nothing binds with a null list.
        return items==null?0:items.size();
    }

    public void appendData(DynamicPublishBean.ResultBean bean) {
        // Both checks must pass; with a null bean or a null list, nothing is appended. Example: 10
        // rows plus a page of 10 gives 20 rows and a full refresh.
        if (bean!=null&&bean.getList()!=null){
        items.addAll(bean.getList());
        notifyDataSetChanged();}

    }

    class DynamicPublishViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cv_item_dynamic_publish_icon)
        CircleImageView cvItemDynamicPublishIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_picture)
        LinearLayout llPicture;
        @BindView(R.id.tv_item_dynamic_publish_bottom1)
        TextView tvItemDynamicPublishBottom1;
        @BindView(R.id.tv_from)
        TextView tvFrom;
        @BindView(R.id.iv_item_dynamic_publish_bottom_good)
        ImageView ivItemDynamicPublishBottomGood;
        @BindView(R.id.tv_item_dynamic_publish_bottom_good)
        TextView tvItemDynamicPublishBottomGood;
        @BindView(R.id.iv_item_dynamic_publish_bottom_nesw)
        ImageView ivItemDynamicPublishBottomNesw;
        @BindView(R.id.tv_item_dynamic_publish_bottom_nesw)
        TextView tvItemDynamicPublishBottomNesw;

        public DynamicPublishViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the inflated row, so they are ready before
            // onBindViewHolder uses them.
            ButterKnife.bind(this, view);
        }
    }
}
