/*
 * Connects ModificationPayPswActivity to its inflated layout. The constructor looks up ten views
 * by id in source and stores each in the activity's matching field. It also gives the back icon,
 * btn_get and btn_change click listeners that all forward to target.onViewClicked(View). unbind
 * releases those references and listeners and may run only once per instance; a second call
 * throws.
 */
package com.raldavan.ydyxmall.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavan.ydyxmall.R;

public class ModificationPayPswActivity_ViewBinding implements Unbinder {
    private ModificationPayPswActivity target;

    /**
     * Kept only so unbind can detach this view's click listener after the activity's own field has
     * been cleared.
     */
    private View ivTitleBarBackView;

    private View btnGetView;

    private View btnChangeView;

    public ModificationPayPswActivity_ViewBinding(final ModificationPayPswActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, with this description in the message,
        // when the id is absent from source. A layout without this view therefore fails at bind
        // time rather than on first use.
        view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "field 'ivTitleBarBack' and method 'onViewClicked'");
        // castView checks the found view against ImageView and throws if the layout declares an
        // incompatible type.
        target.ivTitleBarBack = Utils.castView(view, R.id.iv_title_bar_back, "field 'ivTitleBarBack'", ImageView.class);
        ivTitleBarBackView = view;
        // DebouncingOnClickListener drops further taps until the main thread re-enables it, so a
        // quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three clickable views share one handler, which tells them apart by the view
                // passed in.
                target.onViewClicked(v);
            }
        });
        target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.edtOldPass = Utils.findRequiredViewAsType(source, R.id.edt_old_pass, "field 'edtOldPass'", EditText.class);
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_get, "field 'btnGet' and method 'onViewClicked'");
        // btn_get is bound as a TextView, so the layout may use any TextView subclass for it.
        target.btnGet = Utils.castView(view, R.id.btn_get, "field 'btnGet'", TextView.class);
        btnGetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edtNewPass = Utils.findRequiredViewAsType(source, R.id.edt_new_pass, "field 'edtNewPass'", EditText.class);
        target.edtNewPassTo = Utils.findRequiredViewAsType(source, R.id.edt_new_pass_to, "field 'edtNewPassTo'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_change, "field 'btnChange' and method 'onViewClicked'");
        target.btnChange = Utils.castView(view, R.id.btn_change, "field 'btnChange'", Button.class);
        btnChangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutOld = Utils.findRequiredViewAsType(source, R.id.layout_old, "field 'layoutOld'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ModificationPayPswActivity target = this.target;
        // this.target doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitleBarBack = null;
        target.tvTitleBarTitle = null;
        target.tvTitleRight = null;
        target.edtOldPass = null;
        target.edtCode = null;
        target.btnGet = null;
        target.edtNewPass = null;
        target.edtNewPassTo = null;
        target.btnChange = null;
        target.layoutOld = null;

        // Detaching the listeners removes the path from these views back to the activity through
        // the anonymous listener objects.
        ivTitleBarBackView.setOnClickListener(null);
        ivTitleBarBackView = null;
        btnGetView.setOnClickListener(null);
        btnGetView = null;
        btnChangeView.setOnClickListener(null);
        btnChangeView = null;
    }
}
