/*
 * Attaches ModificationWithdrawAccountActivity to its layout. The constructor finds nine views by
 * id in source and assigns them to the activity's fields. It sets debounced click listeners on the
 * back icon and the submit button that forward the clicked view to onViewClicked. unbind reverses
 * this once, clearing the fields and detaching both listeners; calling it again throws
 * IllegalStateException.
 */
package com.raldavan.ydyxmall.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavan.ydyxmall.R;

public class ModificationWithdrawAccountActivity_ViewBinding implements Unbinder {
    private ModificationWithdrawAccountActivity target;

    /**
     * Kept so unbind can detach the listener after the activity's field is nulled.
     */
    private View ivTitleBarBackView;

    private View butSubmitView;

    public ModificationWithdrawAccountActivity_ViewBinding(final ModificationWithdrawAccountActivity target, View source) {
        this.target = target;

        View view;
        // A missing id throws at bind time, and this description appears in the message.
        view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "field 'ivTitleBarBack' and method 'onViewClicked'");
        target.ivTitleBarBack = Utils.castView(view, R.id.iv_title_bar_back, "field 'ivTitleBarBack'", ImageView.class);
        ivTitleBarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        // findRequiredViewAsType combines the lookup and the type check. It is used for views that
        // get no click handler.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etIdentityCard = Utils.findRequiredViewAsType(source, R.id.et_identity_card, "field 'etIdentityCard'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
        target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
        view = Utils.findRequiredView(source, R.id.but_submit, "field 'butSubmit' and method 'onViewClicked'");
        target.butSubmit = Utils.castView(view, R.id.but_submit, "field 'butSubmit'", Button.class);
        butSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ModificationWithdrawAccountActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitleBarBack = null;
        target.tvTitleBarTitle = null;
        target.tvTitleRight = null;
        target.etName = null;
        target.etIdentityCard = null;
        target.etPhone = null;
        target.etNumber = null;
        target.etCompany = null;
        target.butSubmit = null;

        // Removing the listeners drops the references from these views back to the activity.
        ivTitleBarBackView.setOnClickListener(null);
        ivTitleBarBackView = null;
        butSubmitView.setOnClickListener(null);
        butSubmitView = null;
    }
}
