/*
 * A grid layout manager that picks its span count by dividing the available width (or height when
 * horizontal) by a target column width, with at least three spans. setColumnWidth stores the width
 * and flags a recount. The count is recomputed lazily in the next onLayoutChildren once the view
 * has a size.
 */
package com.raldavan.ydyxmall.util;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;

public class GridAutofitLayoutManager extends GridLayoutManager {

    private int columnWidth;
    private boolean needsLayoutUpdate = true;

    public GridAutofitLayoutManager(Context context, int columnWidth) {
        super(context, 1);
        // This assigns the parameter, not the field; the field is still 0, so setColumnWidth
        // accepts any positive resolved value.
        columnWidth = resolveColumnWidth(context, columnWidth);
        setColumnWidth(columnWidth);
    }

    /**
     * @param columnWidthUnits COMPLEX_UNIT_DIP,COMPLEX_UNIT_PT,COMPLEX_UNIT_SP,etc
     */
    public GridAutofitLayoutManager(Context context, int columnWidthUnits, int columnWidth) {
        super(context, 1);
        int columnWidthPixels = resolveColumnWidth(context,
                (int) TypedValue.applyDimension(columnWidthUnits, columnWidth, context.getResources().getDisplayMetrics()));
        setColumnWidth(columnWidthPixels);
    }

    public GridAutofitLayoutManager(Context context, int columnWidth, int orientation, boolean reverseLayout) {
        super(context, 3, orientation, reverseLayout);
        columnWidth = resolveColumnWidth(context, columnWidth);
        setColumnWidth(columnWidth);
    }

    /**
     * Non-positive widths fall back to 48dp, for example 144 pixels at a display density of 3.
     */
    private int resolveColumnWidth(Context context, int columnWidth) {
        if (0 >= columnWidth) {
            columnWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics());
        }
        return columnWidth;
    }

    public void setColumnWidth(int newColumnWidth) {
        if (newColumnWidth > 0 && newColumnWidth != columnWidth) {
            columnWidth = newColumnWidth;
            needsLayoutUpdate = true;
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int width = getWidth();
        int height = getHeight();
        if (needsLayoutUpdate && columnWidth > 0 && width > 0 && height > 0) {
            int totalSpace;
            if (this.getOrientation() == VERTICAL) {
                totalSpace = width - this.getPaddingRight() - this.getPaddingLeft();
            } else {
                totalSpace = height - this.getPaddingTop() - this.getPaddingBottom();
            }

            // 1080 pixels of space with 200-pixel columns gives 5 spans; with 400-pixel columns
            // the result of 2 is raised to 3.
            int spanCount = Math.max(3, totalSpace / columnWidth);
            setSpanCount(spanCount);
            needsLayoutUpdate = false;
        }

        super.onLayoutChildren(recycler, state);
    }
}
