/*
 * Shows a caller-supplied layout as a full-width popup whose height wraps its content. The
 * constructor inflates the given layout into the pop_container frame of a shared base layout.
 * showAtLocation and dismiss bracket the visible period by setting the host activity's background
 * alpha to 0.4 and then back to 1.0. The alpha is changed only when the popup was built with an
 * Activity context.
 */
package com.raldavan.ydyxmall.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.util.WindowUtils;

public class BasePopupWindow extends PopupWindow {


    @SuppressWarnings("deprecation")
    public BasePopupWindow(Context context, int layoutId) {
        super(context);
        this.context = context;
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setAnimationStyle(R.style.popuowindow_anim_style);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View localLayout = layoutInflater
                .inflate(R.layout.pop_base_layout, null);
        FrameLayout container = (FrameLayout) localLayout.findViewById(R.id.pop_container);
        View realContent = layoutInflater.inflate(layoutId, null);
        container.addView(realContent, new ViewGroup.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        this.setContentView(localLayout);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.share_popupwindow_style);
        // ARGB color with alpha 0xb0 over black, giving a translucent dark backdrop behind the
        // content.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        this.setFocusable(true);
    }

    private Context context;

    @Override
    public void dismiss() {
        // Only showAtLocation lowers the alpha, but this reset runs on every dismiss, so a popup
        // shown any other way still restores 1.0.
        if (autoDim && context instanceof Activity) {
            WindowUtils.setBackgroundAlpha((Activity) context, 1.0f);
        }
        super.dismiss();
    }

    private boolean autoDim=true;

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (autoDim&&context instanceof Activity)
            WindowUtils.setBackgroundAlpha((Activity) context,0.4f);
        super.showAtLocation(parent, gravity, x, y);

    }
}
