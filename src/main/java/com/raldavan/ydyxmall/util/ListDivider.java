/*
 * Subclass that draws dividers only between items: with 5 items, positions 0 to 3 get one and
 * position 4 does not.
 */
package com.raldavan.ydyxmall.util;

import android.content.Context;

/**
 * 只画在相邻两项之间的分割线：最后一项下方不画
 */
public class ListDivider extends DividerItemDecoration {

    public ListDivider(Context context, int heightDp) {
        super(context, heightDp);
    }

    @Override
    protected boolean hasDivider(int position, int itemCount) {
        return position < itemCount - 1;
    }
}
