package com.raldavan.ydyxmall.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.network.bean.BannerBean;

/**
 * Keeps a single imageView, so each instance must serve only the view it created in a(Context).
 */
public class BannerViewHolder implements com.bigkoo.convenientbanner.b.b<BannerBean> {

    private ImageView imageView;
    @Override
    public View a(Context context) {
        View view= LayoutInflater.from(context).inflate(R.layout.home_banner_item,null);
        imageView= (ImageView) view.findViewById(R.id.img);
        return view;
    }

    @Override
    public void a(Context context, int position, BannerBean data) {
        // getRes() is used as a drawable resource id.
        imageView.setImageResource(data.getRes());
    }
}
