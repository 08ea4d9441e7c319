/*
 * Gives each RecyclerView item an empty strip of fixed height below it and paints that strip in
 * the line colour. getItemOffsets reserves the space and onDraw fills it. Both ask hasDivider with
 * the same position and item count, so a subclass that overrides hasDivider changes spacing and
 * painting together.
 */
package com.raldavan.ydyxmall.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.raldavan.ydyxmall.R;

/**
 * 纵向列表的分割线：每一项下方留出 heightDp 高的线，颜色为 line
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int height;
    private final Paint paint = new Paint();

    public DividerItemDecoration(Context context, int heightDp) {
        // Converts dp to pixels, rounding to the nearest pixel by adding 0.5 before the int cast:
        // 1dp at density 1.5 gives 2.0, so 2px; at density 2.75 it gives 3.25, so 3px.
        height = (int) (heightDp * context.getResources().getDisplayMetrics().density + 0.5f);
        paint.setColor(ContextCompat.getColor(context, R.color.line));
    }

    // 该位置的项下方是否画线
    protected boolean hasDivider(int position, int itemCount) {
        return true;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (hasDivider(parent.getChildAdapterPosition(view), state.getItemCount())) {
            // Only the bottom edge is offset, so the strip sits under the item, and items without
            // a divider get no gap at all.
            outRect.set(0, 0, 0, height);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(parent.getChildAdapterPosition(child), state.getItemCount())) {
                // Adding translationY keeps the line attached to an item while it moves in an
                // animation. The rect spans the parent's width minus its left and right padding.
                int top = child.getBottom() + Math.round(child.getTranslationY());
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + height, paint);
            }
        }
    }
}
