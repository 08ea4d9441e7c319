/*
 * Lays out gold beans as floating round TextViews in a three-column grid. setData clears any
 * earlier balls, works out the row count and adds one ball per bean. Each ball carries its list
 * index as a tag, which onLayout turns into a fixed grid slot. Each ball also has its own endless
 * floating animator, kept in floatings so that setData and detaching can cancel them all. A tap
 * cancels that ball's float, reports the bean and flies the ball to disappearLocation; when the
 * last ball is removed, the listener receives onStopAnimate.
 */
package com.raldavan.ydyxmall.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.network.bean.GoldBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 金豆森林：每颗金豆是一个上下浮动的圆球，点击后回调 onGoldCollected，球飞向消失位置后移除；
 * 最后一颗移除后动画结束，回调 onStopAnimate
 */
public class AntForestView extends FrameLayout {

    private static final int COLUMNS = 3;
    private final int ballSize = SizeUtils.dp2px(56);
    /**
     * Holds each ball's float animator. A ball tapped earlier already had its animator cancelled,
     * and cancelling it again here does nothing more.
     */
    private final List<Animator> floatings = new ArrayList<>();
    /**
     * Target point for collected balls, in this view's own coordinates; it starts as (0,0), the
     * top-left corner.
     */
    private int[] disappearLocation = new int[2];
    private int rows;
    private OnStopAnimateListener listener;

    public interface OnStopAnimateListener {
        void onGoldCollected(GoldBean bean);

        void onStopAnimate();
    }

    public AntForestView(Context context) {
        super(context);
    }

    public AntForestView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewDisappearLocation(int[] location) {
        disappearLocation = location;
    }

    public void setOnStopAnimateListener(OnStopAnimateListener listener) {
        this.listener = listener;
    }

    public void setData(List<GoldBean> beans) {
        stopFloating();
        removeAllViews();
        if (beans == null) {
            return;
        }
        // Ceiling division: 7 beans give (7+2)/3 = 3 rows. An empty list gives 0 rows and no
        // children, so onLayout never divides by rows.
        rows = (beans.size() + COLUMNS - 1) / COLUMNS;
        for (int i = 0; i < beans.size(); i++) {
            addView(createBall(beans.get(i), i), new LayoutParams(ballSize, ballSize));
        }
    }

    private TextView createBall(final GoldBean bean, int index) {
        final TextView ball = new TextView(getContext());
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(ContextCompat.getColor(getContext(), R.color.gold_count));
        ball.setBackground(background);
        ball.setGravity(Gravity.CENTER);
        ball.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_333));
        ball.setTextSize(13);
        ball.setText(bean.getIncomeJindou() + "\n金豆");
        // The index tag fixes the ball's slot, so removing collected balls does not shift the
        // remaining ones.
        ball.setTag(index);
        final ObjectAnimator floating = ObjectAnimator.ofFloat(ball, "translationY", 0, -SizeUtils.dp2px(8));
        // Durations of 1200, 1500 and 1800 ms by column keep neighbouring columns floating out of
        // step.
        floating.setDuration(1200 + index % COLUMNS * 300);
        floating.setRepeatCount(ValueAnimator.INFINITE);
        floating.setRepeatMode(ValueAnimator.REVERSE);
        floating.start();
        floatings.add(floating);
        ball.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning off clicks first stops a second tap from reporting the same bean twice.
                ball.setClickable(false);
                floating.cancel();
                if (listener != null) {
                    listener.onGoldCollected(bean);
                }
                collect(ball);
            }
        });
        return ball;
    }

    // 金豆飞到消失位置并淡出，随后移除
    private void collect(final View ball) {
        // Translation is measured from the ball's laid-out left and top, so its top-left edge
        // heads to disappearLocation while it shrinks and fades over the same 600 ms.
        ball.animate()
                .translationX(disappearLocation[0] - ball.getLeft())
                .translationY(disappearLocation[1] - ball.getTop())
                .scaleX(0.3f)
                .scaleY(0.3f)
                .alpha(0)
                .setDuration(600)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        removeView(ball);
                        // Only the removal that leaves the view empty triggers onStopAnimate;
                        // setData's removeAllViews never calls it.
                        if (getChildCount() == 0 && listener != null) {
                            listener.onStopAnimate();
                        }
                    }
                })
                .start();
    }

    // 金豆按三列排开，中间一列略高，行高平分整个控件
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        for (int i = 0; i < getChildCount(); i++) {
            View ball = getChildAt(i);
            int index = (Integer) ball.getTag();
            // Column centres sit at 1/6, 3/6 and 5/6 of the width: at width 600 they are 100, 300
            // and 500, and the ball's left edge is half a ball to the left of that.
            int x = width * (index % COLUMNS * 2 + 1) / (COLUMNS * 2) - ballSize / 2;
            // Rows split the height evenly: height 400 with 2 rows puts row centres at 100 and
            // 300. The middle column is then raised by a third of a ball, and the outer columns
            // are lowered by the same amount.
            int y = (bottom - top) * (index / COLUMNS * 2 + 1) / (rows * 2) - ballSize / 2
                    + (index % COLUMNS == 1 ? -ballSize / 3 : ballSize / 3);
            ball.layout(x, y, x + ballSize, y + ballSize);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the endless floats so they stop running once the view leaves the window.
        stopFloating();
        super.onDetachedFromWindow();
    }

    private void stopFloating() {
        for (Animator floating : floatings) {
            floating.cancel();
        }
        floatings.clear();
    }
}
