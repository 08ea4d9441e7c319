/*
 * Connects MoreCouponActivity to its layout. Four views are looked up by id in source and stored
 * in the activity. The back icon gets a debounced listener that calls the activity's no-argument
 * onViewClicked. unbind clears these fields and the listener, and throws if run a second time.
 */
package com.raldavan.ydyxmall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavan.ydyxmall.R;

public class MoreCouponActivity_ViewBinding implements Unbinder {
    private MoreCouponActivity target;

    /**
     * Only the back icon has a listener, so it is the only view kept for unbind.
     */
    private View ivTitleBarBackView;

    public MoreCouponActivity_ViewBinding(final MoreCouponActivity target, View source) {
        this.target = target;

        View view;
        // The list view gets no listener, so the typed lookup is enough here.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "field 'ivTitleBarBack' and method 'onViewClicked'");
        target.ivTitleBarBack = Utils.castView(view, R.id.iv_title_bar_back, "field 'ivTitleBarBack'", ImageView.class);
        ivTitleBarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // No view is passed because the activity's handler takes no parameters.
                target.onViewClicked();
            }
        });
        target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    }

    @Override
    public void unbind() {
        MoreCouponActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.ivTitleBarBack = null;
        target.tvTitleBarTitle = null;
        target.tvTitleRight = null;

        // Detaching the listener removes the view's reference back to the activity.
        ivTitleBarBackView.setOnClickListener(null);
        ivTitleBarBackView = null;
    }
}
