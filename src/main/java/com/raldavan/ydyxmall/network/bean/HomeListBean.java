package com.raldavan.ydyxmall.network.bean;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Container for top and middle Bitmap lists, a list of the nested HomeListLoopBean and a list of
 * Dynamic named merchantList; every list is null until its setter is called.
 */
public class HomeListBean {
    private List<Bitmap> topImages;
    private List<Bitmap> middleImages;
    private List<HomeListLoopBean> loopInfos;
    private List<Dynamic> merchantList;

    public List<Dynamic> getMerchantList() {
        return merchantList;
    }

    public void setMerchantList(List<Dynamic> merchantList) {
        this.merchantList = merchantList;
    }

    public List<Bitmap> getTopImages() {
        return topImages;
    }

    public void setTopImages(List<Bitmap> topImages) {
        this.topImages = topImages;
    }

    public List<Bitmap> getMiddleImages() {
        return middleImages;
    }

    public List<HomeListLoopBean> getLoopInfos() {
        return loopInfos;
    }

    public void setLoopInfos(List<HomeListLoopBean> loopInfos) {
        this.loopInfos = loopInfos;
    }

    public void setMiddleImages(List<Bitmap> middleImages) {
        this.middleImages = middleImages;
    }

    /**
     * Static nested class with no fields or methods, so loopInfos entries carry no data of their
     * own.
     */
    public static class HomeListLoopBean {

    }
}
