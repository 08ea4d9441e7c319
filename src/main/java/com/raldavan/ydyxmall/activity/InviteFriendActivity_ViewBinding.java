/*
 * Binds an InviteFriendActivity's title bar and list views from its inflated layout and releases
 * them again. The constructor looks up each required view by id, stores it in the matching
 * activity field, and gives the back icon a debounced click listener that calls the activity's
 * no-argument onViewClicked(). unbind() nulls those fields and detaches that listener, and may run
 * only once.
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

public class InviteFriendActivity_ViewBinding implements Unbinder {
    private InviteFriendActivity target;

    /**
     * Kept only so unbind() can remove the back icon's listener after the activity's own fields
     * have been nulled.
     */
    private View viewTitleBarBack;

    public InviteFriendActivity_ViewBinding(final InviteFriendActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "field 'ivTitleBarBack' and method 'onViewClicked'");
        target.ivTitleBarBack = Utils.castView(view, R.id.iv_title_bar_back, "field 'ivTitleBarBack'", ImageView.class);
        viewTitleBarBack = view;
        // The anonymous listener captures the final target, so it keeps a reference to the
        // activity until unbind() clears it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        InviteFriendActivity target = this.target;
        // target is set to null on the first call, so a second unbind() fails here instead of
        // nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitleBarBack = null;
        target.tvTitleBarTitle = null;
        target.tvTitleRight = null;
        target.recyclerView = null;

        viewTitleBarBack.setOnClickListener(null);
        viewTitleBarBack = null;
    }
}
