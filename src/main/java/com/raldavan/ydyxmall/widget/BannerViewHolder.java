package com.raldavan.ydyxmall.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.network.bean.BannerBean;

/**
 * Keeps a single imageView, so each instance must serve only the view it created in createView(Context).
 */
public class BannerViewHolder implements com.bigkoo.convenientbanner.holder.Holder<BannerBean> {

    private ImageView imageView;
    @Override
    public View createView(Context context) {
        View view= LayoutInflater.from(context).inflate(R.layout.home_banner_item,null);
        imageView= (ImageView) view.findViewById(R.id.img);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, BannerBean data) {
        // getRes() is used as a drawable resource id.
        imageView.setImageResource(data.getRes());
    }
}
