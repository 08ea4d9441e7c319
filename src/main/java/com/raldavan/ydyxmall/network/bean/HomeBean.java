package com.raldavan.ydyxmall.network.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One row of a multi-type list. getItemType returns the stored type, which a
 * BaseRecyclerViewAdapterHelper multi-item adapter uses to pick a layout, and the row may carry a
 * list of Dynamic, a list of Shop, or neither.
 */
public class HomeBean implements MultiItemEntity {
    public static final int TYPE_TOP = 1;
    public static final int TYPE_CIRCLE = 2;
    public static final int TYPE_MALL = 3;
    private int type;
    private List<Dynamic> circleDy;
    private List<Shop> malls;

    public HomeBean(int type) {
        this.type = type;
    }

    /**
     * The one-argument constructor leaves circleDy null, and malls is only ever set through
     * setMalls.
     */
    public HomeBean(int type, List<Dynamic> circleDy) {
        this.type = type;
        this.circleDy = circleDy;
    }

    public List<Shop> getMalls() {
        return malls;
    }

    public void setMalls(List<Shop> malls) {
        this.malls = malls;
    }

    public List<Dynamic> getCircleDy() {
        return circleDy;
    }

    public void setCircleDy(List<Dynamic> circleDy) {
        this.circleDy = circleDy;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
