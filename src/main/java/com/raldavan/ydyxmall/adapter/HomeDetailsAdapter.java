/*
 * Shows a fixed list of HomePagerBean entries, each an image resource and a title, and opens
 * BannerDetailActivity with that entry's list when a row is tapped. The rows come from
 * HomePagerBean.getData(), not from a constructor argument, so callers cannot pass their own data.
 */
package com.raldavan.ydyxmall.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.activity.BannerDetailActivity;
import com.raldavan.ydyxmall.network.bean.HomePagerBean;

import java.util.List;

/**
 * 首页活动列表（HomePagerBean.getData），点击打开该活动的详情图
 */
public class HomeDetailsAdapter extends RecyclerView.Adapter<HomeDetailsAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Loaded once when the adapter is built. getItemCount and binding both index this list, so it
     * must not change without a notify call.
     */
    private List<HomePagerBean> items = HomePagerBean.getData();

    public HomeDetailsAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_home_details, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final HomePagerBean item = items.get(position);
        holder.image.setImageResource(item.getRes());
        holder.title.setText(item.getTitle());
        // A new listener is set on every bind because holders are recycled. The final item
        // captured here keeps each click tied to the row that was just bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BannerDetailActivity.start(context, item.getList());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_image);
            title = view.findViewById(R.id.tv_title);
        }
    }
}
