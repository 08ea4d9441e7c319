/*
 * Connects JDIndexActivity's annotated fields to views in its layout and sends clicks on four of
 * them to onViewClicked(View). The constructor finds each required view by id and casts it to the
 * field's type. The back icon, cheats text and two "more" texts also get a debounced listener that
 * passes the clicked view along, and they are kept in private fields. unbind() nulls every
 * activity field, detaches those four listeners, and throws if it is called again.
 */
package com.raldavan.ydyxmall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.widget.AntForestView;
import com.raldavan.ydyxmall.widget.CircleImageView;

public class JDIndexActivity_ViewBinding implements Unbinder {
    private JDIndexActivity target;

    /**
     * These four references exist only so unbind() can detach the click listeners; they are not
     * exposed to the activity.
     */
    private View viewTitleBarBack;

    private View viewMore2;

    private View viewMore1;

    private View viewCheats;

    public JDIndexActivity_ViewBinding(final JDIndexActivity target, View source) {
        this.target = target;

        View view;
        // Plain fields use findRequiredViewAsType, which finds and casts in one step.
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
        target.tvJdCount = Utils.findRequiredViewAsType(source, R.id.tv_jd_count, "field 'tvJdCount'", TextView.class);
        target.idLlBusiness = Utils.findRequiredViewAsType(source, R.id.id_ll_business, "field 'idLlBusiness'", LinearLayout.class);
        target.antForestView = Utils.findRequiredViewAsType(source, R.id.ant_forest_view, "field 'antForestView'", AntForestView.class);
        // A view that is both a field and a click target is fetched with findRequiredView, cast
        // separately, and reused for the listener.
        view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "field 'ivTitleBarBack' and method 'onViewClicked'");
        target.ivTitleBarBack = Utils.castView(view, R.id.iv_title_bar_back, "field 'ivTitleBarBack'", ImageView.class);
        viewTitleBarBack = view;
        // The listener forwards the clicked view p0, so the single onViewClicked(View) can switch
        // on its id to tell the four sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.idLlAddAssetsAnim = Utils.findRequiredViewAsType(source, R.id.id_ll_add_assets_anim, "field 'idLlAddAssetsAnim'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_cheats, "field 'tvCheats' and method 'onViewClicked'");
        target.tvCheats = Utils.castView(view, R.id.tv_cheats, "field 'tvCheats'", TextView.class);
        viewCheats = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more1, "field 'tvMore1' and method 'onViewClicked'");
        target.tvMore1 = Utils.castView(view, R.id.tv_more1, "field 'tvMore1'", TextView.class);
        viewMore1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_more2, "field 'tvMore2' and method 'onViewClicked'");
        target.tvMore2 = Utils.castView(view, R.id.tv_more2, "field 'tvMore2'", TextView.class);
        viewMore2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
        target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
        target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        JDIndexActivity target = this.target;
        // On the first call target is cleared, so a repeated unbind() throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All thirteen fields set in the constructor are nulled here, so the activity keeps no
        // view references after unbinding.
        target.imgHead = null;
        target.tvJdCount = null;
        target.idLlBusiness = null;
        target.antForestView = null;
        target.ivTitleBarBack = null;
        target.idLlAddAssetsAnim = null;
        target.tvCheats = null;
        target.tvMore1 = null;
        target.recyclerView1 = null;
        target.tvMore2 = null;
        target.recyclerView2 = null;
        target.layout1 = null;
        target.layout2 = null;

        // Each listener captures the final target; removing the listeners drops the views' last
        // path back to the activity.
        viewTitleBarBack.setOnClickListener(null);
        viewTitleBarBack = null;
        viewMore2.setOnClickListener(null);
        viewMore2 = null;
        viewMore1.setOnClickListener(null);
        viewMore1 = null;
        viewCheats.setOnClickListener(null);
        viewCheats = null;
    }
}
