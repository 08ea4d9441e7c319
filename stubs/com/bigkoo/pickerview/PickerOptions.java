// Part of the Android-PickerView stand-in: the title bar, colour and wheel text settings that both Builders fill.
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;

class PickerOptions {
    final Context context;
    String titleText = "";
    int titleBgColor = 0xFFF5F5F5, titleColor = Color.BLACK, cancelColor = 0xFF057DFF, submitColor = 0xFF057DFF;
    int bgColor = Color.WHITE, backgroundId = 0x80000000, textSize, textColorCenter;

    PickerOptions(Context context) {
        this.context = context;
    }
}
