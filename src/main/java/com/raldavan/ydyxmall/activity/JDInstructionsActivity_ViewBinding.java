/*
 * Connects JDInstructionsActivity's title bar and three row views to its layout and sends clicks
 * on the back icon and the three rows to onViewClicked(View). The constructor finds each required
 * view by id and casts it to the field's type. The four clickable views also keep a private
 * reference and get a debounced listener that passes the clicked view along. unbind() nulls the
 * six activity fields, detaches the four listeners, and throws if it is called a second time.
 */
package com.raldavan.ydyxmall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.widget.UserPageItemView;

public class JDInstructionsActivity_ViewBinding implements Unbinder {
    private JDInstructionsActivity target;

    /**
     * The four saved views exist only so unbind() can remove their listeners.
     */
    private View viewTitleBarBack;

    private View viewLayout2;

    private View viewLayout1;

    private View viewLayout3;

    public JDInstructionsActivity_ViewBinding(final JDInstructionsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "field 'ivTitleBarBack' and method 'onViewClicked'");
        target.ivTitleBarBack = Utils.castView(view, R.id.iv_title_bar_back, "field 'ivTitleBarBack'", ImageView.class);
        viewTitleBarBack = view;
        // Forwards the clicked view so the activity's switch can tell the back icon from the rows
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two title texts have no click handler, so they use the single-step find-and-cast.
        target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        // Each row is fetched with findRequiredView and then cast to UserPageItemView, because the
        // same view object also needs the listener.
        view = Utils.findRequiredView(source, R.id.layout1, "field 'layout1' and method 'onViewClicked'");
        target.layout1 = Utils.castView(view, R.id.layout1, "field 'layout1'", UserPageItemView.class);
        viewLayout1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout2, "field 'layout2' and method 'onViewClicked'");
        target.layout2 = Utils.castView(view, R.id.layout2, "field 'layout2'", UserPageItemView.class);
        viewLayout2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout3, "field 'layout3' and method 'onViewClicked'");
        target.layout3 = Utils.castView(view, R.id.layout3, "field 'layout3'", UserPageItemView.class);
        viewLayout3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        JDInstructionsActivity target = this.target;
        // target is cleared on the first call, so a second unbind() throws instead of repeating
        // the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitleBarBack = null;
        target.tvTitleBarTitle = null;
        target.tvTitleRight = null;
        target.layout1 = null;
        target.layout2 = null;
        target.layout3 = null;

        // Listeners are removed after the fields are nulled; each one captured the final target,
        // so this breaks the views' reference to the activity.
        viewTitleBarBack.setOnClickListener(null);
        viewTitleBarBack = null;
        viewLayout1.setOnClickListener(null);
        viewLayout1 = null;
        viewLayout2.setOnClickListener(null);
        viewLayout2 = null;
        viewLayout3.setOnClickListener(null);
        viewLayout3 = null;
    }
}
