/*
 * Row view for a user page list that inflates item_user into itself. The attribute constructors
 * fill the icon, name, right symbol and summary from XML attributes; the programmatic constructors
 * fill them from arguments through updateItem. Every constructor runs initView, which also chooses
 * between the split line and the divider line. The summary's text, color and compound drawable can
 * be changed afterwards through the setters.
 */
package com.raldavan.ydyxmall.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldavan.ydyxmall.R;

public class UserPageItemView extends FrameLayout {


    private ImageView iconView;
    private TextView nameView;
    private ImageView symbolView;
    private View dividerLine;
    private TextView summaryView;
    private boolean showSplitLine;

    public UserPageItemView(Context context) {
        super(context);
        initView(context, null);
    }

    public UserPageItemView(Context context, @DrawableRes int iconId, String model,
                            @DrawableRes int iconRight, OnClickListener clickListener) {
        // Delegates with an inset divider, no summary and no split line.
        this(context, iconId, model, iconRight, false, null, false, clickListener);
    }

    public UserPageItemView(Context context, @DrawableRes int iconId, String model,
                            @DrawableRes int iconRight, boolean showSplitLine,
                            OnClickListener clickListener) {
        this(context, iconId, model, iconRight, false, null, showSplitLine, clickListener);
    }

    public UserPageItemView(Context context, int iconId, String model, int iconRight, boolean
            fullWidthDivider, String summaryText, boolean showSplitLine, OnClickListener
            clickListener) {
        super(context);
        // This must be set before initView, which reads it to pick the line. The XML constructors
        // never set it, so they keep the layout's own line visibility.
        this.showSplitLine = showSplitLine;
        initView(context, null);
        updateItem(iconId, model, iconRight, summaryText, clickListener);
        // The cast holds only while the divider's parent in item_user is a RelativeLayout. A zero
        // left margin lets the divider span the full row.
        if (fullWidthDivider)
            ((RelativeLayout.LayoutParams) dividerLine.getLayoutParams()).leftMargin=0;
    }

    private void initView(Context context, @Nullable AttributeSet attrs) {
        // attachToRoot true adds the layout's views as children of this FrameLayout, so the
        // findViewById calls below search them.
        LayoutInflater.from(getContext()).inflate(R.layout.item_user, this, true);
        if (showSplitLine){
            findViewById(R.id.v_splite_line).setVisibility(VISIBLE);
            findViewById(R.id.v_divider_line).setVisibility(GONE);
        }
        iconView = (ImageView) findViewById(R.id.iv_item_icon);
        nameView = (TextView) findViewById(R.id.tv_item_name);
        symbolView = (ImageView) findViewById(R.id.iv_item_symbol);
        dividerLine = findViewById(R.id.v_divider_line);
        summaryView = (TextView) findViewById(R.id.tv_item_summary);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.UserPageItemView);
            Drawable drawable = a.getDrawable(R.styleable.UserPageItemView_itemIcon);
            // A row without itemIcon hides the icon so that it takes no space.
            if (drawable == null) {
                iconView.setVisibility(GONE);
            } else {
                iconView.setVisibility(VISIBLE);
            }
            iconView.setImageDrawable(drawable);
            String nameText = a.getString(R.styleable.UserPageItemView_itemText);
            nameView.setText(nameText);
            String summaryText = a.getString(R.styleable.UserPageItemView_itemSummary);
            summaryView.setText(summaryText);
            summaryView.setTextColor(ContextCompat.getColor(context, R.color.txt_333));
            // itemShowSymbol defaults to true, so the symbol shows unless the XML sets it to
            // false.
            boolean showSymbol = a.getBoolean(R.styleable.UserPageItemView_itemShowSymbol, true);
            if (showSymbol)
                symbolView.setVisibility(VISIBLE);
            else
                symbolView.setVisibility(GONE);
            // A TypedArray must be recycled once its values have been read.
            a.recycle();
        }
    }

    public UserPageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public UserPageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }


    public void updateItem(int iconId, String model, int iconRight, String showSummary,
                           OnClickListener clickListener) {
        // A -1 for either drawable id, a null model, an empty summary or a null listener each
        // leaves that part as it is. For example, updateItem(-1, "Orders", -1, null, null) changes
        // only the name.
        if (iconId != -1)
            iconView.setImageResource(iconId);
        if (model != null)
            nameView.setText(model);
        if (iconRight != -1)
            symbolView.setImageResource(iconRight);

        if (!TextUtils.isEmpty(showSummary))
            summaryView.setText(showSummary);
        if (clickListener != null)
            this.setOnClickListener(clickListener);
    }

    public void setSummaryText(String text) {
        summaryView.setText(text);
    }

    public void setSummaryDrawableRes(@DrawableRes int drawableId) {
        // -1 clears all compound drawables of the summary; any other id is placed on the left.
        if (drawableId == -1) {
            summaryView.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(drawableId);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            summaryView.setCompoundDrawables(drawable, null, null, null);
            // The padding is in pixels, so the gap of 7 does not scale with screen density.
            summaryView.setCompoundDrawablePadding(7);
        }
    }

    public void setSummaryTextColor(int color) {
        summaryView.setTextColor(color);
    }
}
