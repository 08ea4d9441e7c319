/*
 * Static helpers that feed paged results into list adapters, round decimal prices, build a spinner
 * dialog and picker widgets, and fill small text and image views. The two adapter methods follow
 * one paging rule: page 1 replaces the list, later pages append and finish the load-more cycle,
 * and an empty or null result marks loading as ended. The decimal methods build BigDecimal values
 * from Double.toString, and multiplyPrecise rounds its product to two places through roundDouble.
 * The other methods do not depend on each other.
 */
package com.raldavan.ydyxmall.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.widget.EmptyView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ViewHelper {

    /**
     * @param list       根据返回数据刷新adapter
     * @param pageNumber
     * @param <T>
     * @param <K>
     */
    public static <T, K extends BaseViewHolder> void refreshAdapterData(BaseQuickAdapter<T, K> adapter, List<T> list, int pageNumber) {
        // A non-empty page either replaces the data (page 1) or is appended. loadMoreComplete is
        // called only after an append.
        if (null != list && list.size() != 0) {
            if (pageNumber == 1) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
                adapter.loadMoreComplete();
            }
        } else {
            // An empty or null result on page 1 clears the list. On later pages the items already
            // shown are kept. In both cases loadMoreEnd(true) stops further load-more requests.
            if (pageNumber == 1) {
                adapter.setNewData(null);
            }

            adapter.loadMoreEnd(true);
            adapter.loadMoreComplete();

        }
    }





    /**
     * Uses the same paging rule as refreshAdapterData, but an empty first page also installs
     * emptyView. Here loadMoreComplete runs before loadMoreEnd, the reverse of the order in
     * refreshAdapterData.
     */
    public static <T, K extends BaseViewHolder> void refreshAdapterWithEmptyView(BaseQuickAdapter<T, K> adapter, List<T> list, int pageNumber, EmptyView emptyView) {
        if (null != list && list.size() != 0) {
            if (pageNumber == 1) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
                adapter.loadMoreComplete();
            }
        } else {
            if (pageNumber == 1) {
                adapter.setNewData(null);
                // emptyView is attached only for page 1. An empty later page leaves the current
                // items in place.
                adapter.setEmptyView(emptyView);
            }

            adapter.loadMoreComplete();

            adapter.loadMoreEnd(true);

        }
    }



    /**
     * 计算两个double
     *
     * @param d1
     * @param d2
     * @return
     */
    public static double multiplyPrecise(double d1, double d2) {
        // Double.toString gives the shortest decimal form of the double, so 19.9 becomes exactly
        // 19.9 and not its longer binary expansion. For example, 19.9 times 3 multiplies to
        // exactly 59.7.
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        // The exact product is turned back into a double and then rounded. For example, 1.005
        // times 1 gives 1.005, which rounds with HALF_UP to 1.01.
        return roundDouble(b1.multiply(b2).doubleValue(), 2);
    }


    public static double roundDouble(double d, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b = new BigDecimal(Double.toString(d));
        BigDecimal one = new BigDecimal("1");
        // Dividing by one at the given scale performs the rounding. With scale 2 and HALF_UP,
        // 2.345 becomes 2.35 and 2.344 becomes 2.34, and scale 0 gives a whole number.
        return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 创建一个自定义进度条
     *
     * @param context
     * @param title
     * @param msg
     * @param theme
     * @return
     */
    public static ProgressDialog createProgressDialog(Context context, String title, String msg, int theme) {
        ProgressDialog progressDialog = null;
        // A theme of zero or less uses the constructor without a theme.
        if (theme > 0) {
            progressDialog = new ProgressDialog(context, theme);
        } else {
            progressDialog = new ProgressDialog(context);
        }
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The no-title feature must be requested before the dialog builds its content, so it is
        // set here while the dialog is only being created.
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Neither an outside touch nor the back key dismisses the dialog, so the caller must
        // dismiss it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        // The title is set only when it is non-empty. msg is passed through as given.
        if (!TextUtils.isEmpty(title)) {
            progressDialog.setTitle(title);
        }
        progressDialog.setMessage(msg);
        return progressDialog;
    }



    public static void setLikeStatus(Context mContext, TextView textView, boolean status, int num) {
        Drawable drawable;
        // Both states set the same text color and differ only in the icon.
        if (status) {
            drawable = mContext.getResources().getDrawable(R.drawable.icon_zan_light_yello_meitu_1);
            textView.setTextColor(mContext.getResources().getColor(R.color.txt_666));

        } else {
            drawable = mContext.getResources().getDrawable(R.drawable.find_icon_good_2x);
            textView.setTextColor(mContext.getResources().getColor(R.color.txt_666));
        }

        // setCompoundDrawables needs bounds on the drawable, so they are set to its minimum width
        // and height first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
        if (num == 0) {
            textView.setText("0");
        } else {
            textView.setText(String.valueOf(num));
        }

    }



    public static void setNineGridImages(Context context, List<String> imagesUrl, NineGridView nineGridView) {
        final List<ImageInfo> imageInfo = new ArrayList<>();

        // Null or empty URLs are skipped and the rest are trimmed, with one URL used as both
        // thumbnail and full image. imagesUrl itself must not be null, or the loop throws.
        for (String url : imagesUrl) {
            if (!TextUtils.isEmpty(url)) {
                ImageInfo info = new ImageInfo();
                info.setBigImageUrl(url.trim());
                info.setThumbnailUrl(url.trim());
                imageInfo.add(info);
            }
        }
        nineGridView.setVisibility(View.VISIBLE);
        // With no usable URL the grid is hidden. Otherwise a click adapter over the collected
        // images is attached.
        if (imageInfo.isEmpty()) {
            nineGridView.setVisibility(View.GONE);
        } else {
            nineGridView.setVisibility(View.VISIBLE);
            NineGridViewClickAdapter adapter = new NineGridViewClickAdapter(context, imageInfo);
            nineGridView.setAdapter(adapter);
        }
    }


    public static boolean isUserIdValid() {
        String userId = UserManager.getInstance().getUserId();
        // Only the id "0" counts as invalid, and any other string, including an empty one, counts
        // as valid. A null id would throw here.
        return !userId.equals("0");
    }


    /**
     * 选项选择器
     */
    public static com.bigkoo.pickerview.OptionsPickerView createOptionsPicker(Context mContext, com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener listener) {
        // The picker is built with an empty title and empty labels, a title bar in R.color.bg_red,
        // and white cancel and submit buttons.
        com.bigkoo.pickerview.OptionsPickerView optionPicker = new com.bigkoo.pickerview.OptionsPickerView<>(new com.bigkoo.pickerview.OptionsPickerView.Builder(mContext, listener)
                .setTitleText("")
                .setContentTextSize(20)
                .setDividerColor(0xffcccccc)
                .setSelectOptions(0, 1)
                .setBgColor(0xffffffff)
                .setTitleBgColor(android.support.v4.content.ContextCompat.getColor(mContext, R.color.bg_red))
                .setTitleColor(0xffffffff)
                .setCancelColor(android.support.v4.content.ContextCompat.getColor(mContext, R.color.white))
                .setSubmitColor(android.support.v4.content.ContextCompat.getColor(mContext, R.color.white))
                .setTextColorCenter(Color.BLACK)
                .isCenterLabel(false)
                .setLabels("", "", "")
                .setBackgroundId(0x66000000));

        // Selects the first item of the first column on the built picker.
        optionPicker.setSelectOptions(0);
        return optionPicker;
    }

    /**
     * 时间选择
     *
     * @param mContext
     * @return
     */
    public static TimePickerView createTimePicker(Context mContext, boolean[] types, TimePickerView.OnTimeSelectListener listener) {
        // The picker opens on the current time, and the current time is also the end of the range,
        // so later times cannot be chosen.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // The start of the range is fixed. Calendar months are zero-based, so month 0 is the first
        // month.
        startDate.set(1930, 0, 23);
        Calendar endDate = Calendar.getInstance();

        // types decides which time columns are shown and is passed to the builder unchanged.
        return new TimePickerView.Builder(mContext, listener)
                .setType(types)
                .isCenterLabel(false)
                .setDividerColor(0xFF444444)
                .setContentSize(15)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setTitleText("")
                .setTitleBgColor(android.support.v4.content.ContextCompat.getColor(mContext, R.color.bg_red))
                .setCancelColor(android.support.v4.content.ContextCompat.getColor(mContext, R.color.white))
                .setSubmitColor(android.support.v4.content.ContextCompat.getColor(mContext, R.color.white))
                .setDecorView(null)
                .build();
    }

    /**
     * 根据订单满意程度等级(1-5)返回对应文字，其他等级返回非常满意
     */
    public static String getSatisfactionText(int level) {
        // Levels outside 1 to 5 keep this default, which is the same text as level 5.
        String satisfaction = "非常满意";
        switch (level) {
            case 1:
                satisfaction = "差强人意";
                break;
            case 2:
                satisfaction = "马马虎虎";
                break;
            case 3:
                satisfaction = "有待改善";
                break;
            case 4:
                satisfaction = "比较满意";
                break;
            case 5:
                satisfaction = "非常满意";
                break;
        }
        return satisfaction;
    }

    public static void highlightText(TextView textView, int start, int end, int highlight_color) {
        // The text is rebuilt from its plain string, so any earlier spans are dropped and only the
        // new color remains. start and end are character offsets, end exclusive, and must lie
        // within the text.
        SpannableStringBuilder builder = new SpannableStringBuilder(textView.getText().toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(highlight_color);
        builder.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }


}
