// Stand-in for Android-PickerView's TimePickerView: one wheel per field switched on by setType (年 月 日 时 分 秒), handing the chosen date to the listener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Builder builder;
    private final NumberPicker[] wheels = new NumberPicker[6];

    private TimePickerView(Builder builder) {
        super(builder.options);
        this.builder = builder;
        int[][] ranges = {{builder.startDate == null ? 1900 : builder.startDate.get(Calendar.YEAR), builder.endDate == null ? 2100 : builder.endDate.get(Calendar.YEAR)},
                {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < FIELDS.length; i++) {
            if (builder.type[i]) {
                wheels[i] = addWheel(ranges[i][0], ranges[i][1], builder.date.get(FIELDS[i]) + (i == 1 ? 1 : 0), "年月日时分秒".substring(i, i + 1));
            }
        }
    }

    @Override
    void onSubmit(View clickView) {
        Calendar chosen = (Calendar) builder.date.clone();
        chosen.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null && i != 2) {
                chosen.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        int day = wheels[2] != null ? wheels[2].getValue() : builder.date.get(Calendar.DAY_OF_MONTH);
        // Here a day beyond the month's end, such as 31 in a 30-day month, is cut to the last day
        // of that month.
        chosen.set(Calendar.DAY_OF_MONTH, Math.min(day, chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
        // A date outside the range is replaced with the range's own start or end Calendar.
        if (builder.startDate != null && chosen.before(builder.startDate)) {
            chosen = builder.startDate;
        } else if (builder.endDate != null && chosen.after(builder.endDate)) {
            chosen = builder.endDate;
        }
        builder.listener.onTimeSelect(chosen.getTime(), clickView);
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final PickerOptions options;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, false, false, false};
        private Calendar date = Calendar.getInstance(), startDate, endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            options = new PickerOptions(context);
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder isCenterLabel(boolean isCenterLabel) {
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        public Builder setContentSize(int textSize) {
            options.textSize = textSize;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setTitleText(String titleText) {
            options.titleText = titleText;
            return this;
        }

        public Builder setTitleBgColor(int titleBgColor) {
            options.titleBgColor = titleBgColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            options.cancelColor = cancelColor;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            options.submitColor = submitColor;
            return this;
        }

        /**
         * The decor view is ignored, because this stub always uses a dialog.
         */
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
