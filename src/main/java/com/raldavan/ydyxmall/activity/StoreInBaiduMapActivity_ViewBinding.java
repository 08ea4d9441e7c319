/*
 * Connects StoreInBaiduMapActivity's back arrow and title text to its fields and routes back taps
 * to onViewClicked. The constructor does all binding at once, and unbind undoes it once.
 */
package com.raldavan.ydyxmall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavan.ydyxmall.R;

public class StoreInBaiduMapActivity_ViewBinding implements Unbinder {

    private StoreInBaiduMapActivity target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View backClickView;

    public StoreInBaiduMapActivity_ViewBinding(final StoreInBaiduMapActivity target, View view) {

        this.target = target;

        View backImageView = Utils.findRequiredView(view, R.id.iv_title_bar_back, "field 'ivTitleBarBack' and method 'onViewClicked'");

        target.ivTitleBarBack = Utils.castView(backImageView, R.id.iv_title_bar_back, "field 'ivTitleBarBack'", ImageView.class);

        backClickView = backImageView;

        // ButterKnife's debouncing listener ignores a second click that arrives before the first
        // has been handled.
        backImageView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.tvTitleBarTitle = Utils.findRequiredViewAsType(view, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        StoreInBaiduMapActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.ivTitleBarBack = null;
        target.tvTitleBarTitle = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
    }

}
