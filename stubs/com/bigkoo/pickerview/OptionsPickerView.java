// Stand-in for Android-PickerView's OptionsPickerView: on 确定 hands the preset option selection to its listener (the project gives it no option lists).
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

public class OptionsPickerView<T> extends BasePickerView {
    private final Builder builder;

    public OptionsPickerView(Builder builder) {
        super(builder.options);
        this.builder = builder;
    }

    public void setSelectOptions(int option1) {
        builder.option1 = option1;
    }

    @Override
    void onSubmit(View clickView) {
        // This hands back the preset indices, not a user's choice, because this stub shows no
        // wheels. The library reports the rows that were picked. The third index is always 0.
        builder.listener.onOptionsSelect(builder.option1, builder.option2, 0, clickView);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final PickerOptions options;
        private final OnOptionsSelectListener listener;
        private int option1, option2;

        public Builder(Context context, OnOptionsSelectListener listener) {
            options = new PickerOptions(context);
            this.listener = listener;
        }

        public Builder setTitleText(String titleText) {
            options.titleText = titleText;
            return this;
        }

        /**
         * The size is stored, but with no wheels added it changes nothing.
         */
        public Builder setContentTextSize(int textSize) {
            options.textSize = textSize;
            return this;
        }

        /**
         * The divider colour, centred label and label settings are ignored by this stub.
         */
        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        public Builder setSelectOptions(int option1, int option2) {
            this.option1 = option1;
            this.option2 = option2;
            return this;
        }

        public Builder setBgColor(int bgColor) {
            options.bgColor = bgColor;
            return this;
        }

        public Builder setTitleBgColor(int titleBgColor) {
            options.titleBgColor = titleBgColor;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            options.titleColor = titleColor;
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

        public Builder setTextColorCenter(int textColorCenter) {
            options.textColorCenter = textColorCenter;
            return this;
        }

        public Builder isCenterLabel(boolean isCenterLabel) {
            return this;
        }

        public Builder setLabels(String label1, String label2, String label3) {
            return this;
        }

        public Builder setBackgroundId(int backgroundId) {
            options.backgroundId = backgroundId;
            return this;
        }
    }
}
