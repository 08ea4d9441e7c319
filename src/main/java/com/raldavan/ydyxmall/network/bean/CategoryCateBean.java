/*
 * Holds a single list of Bitmap images with a getter and setter; the list is null until
 * setCategoryImages is called.
 */
package com.raldavan.ydyxmall.network.bean;

import android.graphics.Bitmap;

import java.util.List;

public class CategoryCateBean {
    private List<Bitmap> categoryImages;

    public List<Bitmap> getCategoryImages() {
        return categoryImages;
    }

    public void setCategoryImages(List<Bitmap> categoryImages) {
        this.categoryImages = categoryImages;
    }
}
