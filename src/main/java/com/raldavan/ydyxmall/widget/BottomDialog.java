/*
 * Configurable bottom dialog built in a chain. create stores the FragmentManager, the setters
 * record layout, dim, outside-touch, tag and a view initializer, and show hands the manager to the
 * base class's showDialog. The base class reads these values back through the overridden getters,
 * and initView forwards the view it receives to the initializer.
 */
package com.raldavan.ydyxmall.widget;

import android.support.v4.app.FragmentManager;
import android.view.View;

/**
 * 底部弹出的对话框：布局由调用方给出，视图在 BottomDialogInitializer.bindView 里绑定
 */
public class BottomDialog extends BaseBottomDialog {

    private FragmentManager fragmentManager;
    private BottomDialogInitializer initializer;
    private int layoutRes;
    /**
     * These fields start from the base class's own values, so any option the caller never sets
     * keeps the base default.
     */
    private float dimAmount = super.getDimAmount();
    private boolean cancelOutside = super.isCancelableOnTouchOutside();
    private String tag = super.getDialogTag();

    public interface BottomDialogInitializer {
        void bindView(View view);
    }

    public static BottomDialog create(FragmentManager manager) {
        BottomDialog dialog = new BottomDialog();
        dialog.fragmentManager = manager;
        return dialog;
    }

    public BottomDialog setInitializer(BottomDialogInitializer initializer) {
        this.initializer = initializer;
        return this;
    }

    public BottomDialog setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public BottomDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BottomDialog setCancelOutside(boolean cancelOutside) {
        this.cancelOutside = cancelOutside;
        return this;
    }

    public BottomDialog setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public void show() {
        showDialog(fragmentManager);
    }

    @Override
    public int getLayoutId() {
        // Stays zero until setLayoutRes is called.
        return layoutRes;
    }

    @Override
    public void initView(View view) {
        // Without an initializer, the view is left without any bindings.
        if (initializer != null) {
            initializer.bindView(view);
        }
    }

    @Override
    public float getDimAmount() {
        return dimAmount;
    }

    @Override
    public boolean isCancelableOnTouchOutside() {
        return cancelOutside;
    }

    @Override
    public String getDialogTag() {
        return tag;
    }
}
