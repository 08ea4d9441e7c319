// Stand-in for Android-PickerView's BasePickerView: a bottom sheet over a dimmed screen with a title bar (取消, title, 确定) above the wheels.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class BasePickerView {
    private final PickerOptions options;
    private final Dialog dialog;
    private final LinearLayout wheels;

    BasePickerView(PickerOptions options) {
        this.options = options;
        // The picker always opens in its own translucent dialog, whereas Android-PickerView by
        // default adds itself to the activity's decor view.
        dialog = new Dialog(options.context, android.R.style.Theme_Translucent_NoTitleBar);
        FrameLayout root = new FrameLayout(options.context);
        root.setBackgroundColor(options.backgroundId);
        View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
        root.setOnClickListener(dismiss);
        LinearLayout panel = new LinearLayout(options.context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(options.bgColor);
        panel.setClickable(true);
        LinearLayout titleBar = new LinearLayout(options.context);
        titleBar.setBackgroundColor(options.titleBgColor);
        TextView cancel = textView("取消", options.cancelColor);
        cancel.setOnClickListener(dismiss);
        TextView submit = textView("确定", options.submitColor);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit(v);
                dialog.dismiss();
            }
        });
        titleBar.addView(cancel);
        titleBar.addView(textView(options.titleText, options.titleColor), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(submit);
        panel.addView(titleBar);
        wheels = new LinearLayout(options.context);
        panel.addView(wheels);
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        dialog.setContentView(root);
    }

    private TextView textView(String text, int color) {
        TextView view = new TextView(options.context);
        int padding = (int) (12 * options.context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextColor(color);
        return view;
    }

    NumberPicker addWheel(int min, int max, int value, String label) {
        // The wheels are platform NumberPickers rather than the library's own wheel view.
        NumberPicker wheel = new NumberPicker(options.context);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(Math.max(min, Math.min(max, value)));
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        String[] names = new String[max - min + 1];
        for (int i = 0; i < names.length; i++) {
            names[i] = (min + i) + label;
        }
        wheel.setDisplayedValues(names);
        // NumberPicker takes a text size and colour only from API 29, so below that the size and
        // centre colour options have no effect here, while the library always applies them.
        if (Build.VERSION.SDK_INT >= 29) {
            if (options.textSize > 0) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSize, options.context.getResources().getDisplayMetrics()));
            }
            if (options.textColorCenter != 0) {
                wheel.setTextColor(options.textColorCenter);
            }
        }
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    abstract void onSubmit(View clickView);

    public void show() {
        dialog.show();
    }
}
