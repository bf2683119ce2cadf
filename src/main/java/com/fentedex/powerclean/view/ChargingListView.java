/*
 * ListView that decides, on the first move past the touch slop, whether a gesture is vertical or
 * horizontal. Vertical gestures reach ListView and scroll the list as usual. Once a gesture is
 * horizontal, onTouchEvent returns false for the rest of it until the next touch-down, so the list
 * does not consume it. The public scrollState exposes the current decision.
 */
package com.fentedex.powerclean.view;

import android.content.Context;
import android.support.v4.view.ViewConfigurationCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ListView;

public class ChargingListView extends ListView {

    private boolean intercepted = false;
    private float   downX;
    private float   downY;
    private int     touchSlop;

    private static final int TOUCHSTATE_IDLE                          = 0;                                                           // 初始默认状态
    private static final int SCROLL_STATE_TOUCH_SCROLL_HORIZALTAL     = 1;                                                           // 横向移动
    private static final int SCROLL_STATE_TOUCH_SCROLL_VERTICAL       = 2;                                                           // 竖向移动
    public int               scrollState                              = TOUCHSTATE_IDLE;                                             // 滑动状态
    public ChargingListView(Context context) {
        super(context);
        init();
    }

    public ChargingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChargingListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Uses the paging touch slop, the distance a move must exceed before it is classified.
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(getContext()));
    }

    /**
     * deltaX keeps its sign, so only a rightward move past the slop counts as horizontal, while
     * deltaY is absolute. The vertical check runs second and wins when both pass. With a slop of
     * 16 and a touch-down at (100,100), a move to (120,105) goes horizontal, (80,100) stays idle,
     * and (120,130) goes vertical. Each decision moves the down point to the current position.
     */
    private void handleMove(float x, float y) {
        int deltaX = (int) (x - downX);
        int deltaY = (int) Math.abs(y - downY);

        boolean yMoved = deltaY > touchSlop;
        boolean xMoved = deltaX > touchSlop;

        if (xMoved) {
            scrollState = SCROLL_STATE_TOUCH_SCROLL_HORIZALTAL; // 设置横向滑动
            downX = x;
            downY = y;
            intercepted = false;
        }

        if (yMoved) {
            scrollState = SCROLL_STATE_TOUCH_SCROLL_VERTICAL; // 设置竖向滑动
            downX = x;
            downY = y;

            intercepted = true;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean interrupt = false;

        int action = ev.getAction();

        float x = ev.getX();
        float y = ev.getY();

        // Once horizontal, every event up to the next touch-down returns false without reaching
        // ListView.
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL_HORIZALTAL && action != MotionEvent.ACTION_DOWN) return interrupt;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Each new touch-down clears the previous gesture's decision and records the start
                // point.
                scrollState = TOUCHSTATE_IDLE;
                downX = x;
                downY = y;
                break;
            case MotionEvent.ACTION_UP: {
                scrollState = TOUCHSTATE_IDLE;
                break;
            }

            case MotionEvent.ACTION_CANCEL:
                scrollState = TOUCHSTATE_IDLE;
                break;
            case MotionEvent.ACTION_MOVE: {
                // Only an idle gesture is classified; a vertical one goes straight to ListView,
                // and an undecided move still falls through to ListView below.
                if (scrollState == TOUCHSTATE_IDLE)
                    handleMove(x, y);
                else if (scrollState == SCROLL_STATE_TOUCH_SCROLL_HORIZALTAL)
                    return interrupt;
                else if (scrollState == SCROLL_STATE_TOUCH_SCROLL_VERTICAL) return super.onTouchEvent(ev);
                break;
            }
            default:
                break;
        }

        if (!interrupt) {
            interrupt = super.onTouchEvent(ev);
        }

        return interrupt;
    }

}
