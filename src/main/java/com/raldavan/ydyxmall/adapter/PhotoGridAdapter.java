/*
 * Fills a photo grid from path strings. An empty or null string is drawn as a plus cell, and any
 * other string is loaded as an image. Taps on the image view go to the item child click listener.
 */
package com.raldavan.ydyxmall.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jph.takephoto.app.TakePhoto;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.util.ImageLoader;

import java.util.List;

/**
 * 发表动态的图片，""为添加图片的格子；点击格子交给OnItemChildClickListener
 */
public class PhotoGridAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private TakePhoto takePhoto;

    public PhotoGridAdapter(List<String> data) {
        super(R.layout.item_photo_grid, data);
    }

    public void setTakePhoto(TakePhoto takePhoto) {
        this.takePhoto = takePhoto;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        ImageView photo = holder.getView(R.id.iv_photo);
        if (TextUtils.isEmpty(item)) {
            // The scale type is set in both branches because a recycled holder may still carry the
            // other one.
            photo.setScaleType(ImageView.ScaleType.CENTER);
            photo.setImageResource(R.drawable.ic_plus);
        } else {
            photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadImage(mContext, item, R.drawable.icon_default_small, photo);
        }
        holder.addOnClickListener(R.id.iv_photo);
    }
}
