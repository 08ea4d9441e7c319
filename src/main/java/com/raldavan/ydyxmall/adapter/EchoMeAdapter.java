/*
 * Lists entries from an EchoMeBean result. Each row shows the user name and time,
 * getAppraiseContext as the title and getDynamicContent as the body, and a tap opens
 * TopicDetailActivity for the entry's dynamic id. onBindViewHolder and getItemCount both read
 * result's list, so the count and the indexing agree. The count is 0 while result or its list is
 * null.
 */
package com.raldavan.ydyxmall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.activity.TopicDetailActivity;
import com.raldavan.ydyxmall.network.bean.EchoMeBean;
import com.raldavan.ydyxmall.widget.CircleImageView;

public class EchoMeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;

    /**
     * Nothing before it is set; getItemCount guards both this field and its list against null.
     */
    private EchoMeBean.ResultBean result;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EchoMeViewHolder(inflater.inflate(R.layout.item_echo_me, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EchoMeViewHolder viewHolder = (EchoMeViewHolder) holder;
        // Indexes result's list directly, so position must stay below the size getItemCount last
        // reported.
        final EchoMeBean.ResultBean.ListBean item = result.getList().get(position);

        viewHolder.tvName.setText(item.getUserName());
        viewHolder.tvTime.setText(item.getCreateTime());
        viewHolder.tvTitle.setText(item.getAppraiseContext());
        viewHolder.tvContent.setText(item.getDynamicContent());
        // The listener captures the final item, so a tap opens the dynamic of the entry this row
        // was bound to.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TopicDetailActivity.start(context,item.getDynamicId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows while result or its list is null, so onBindViewHolder never runs without data.
        return result==null||result.getList()==null?0:result.getList().size();
    }

    class EchoMeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cv_item_dynamic_publish_icon)
        CircleImageView cvItemDynamicPublishIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public EchoMeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
