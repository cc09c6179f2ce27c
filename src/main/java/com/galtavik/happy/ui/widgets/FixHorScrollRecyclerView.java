/*
 * Replaces RecyclerView's check for intercepting moves with one that tests each scrollable axis
 * against the touch slop. DOWN and POINTER_DOWN record the tracked pointer and its start point.
 * MOVE compares the distance travelled from that point with mTouchSlop. setScrollingTouchSlop
 * keeps mTouchSlop in step with the slop the base class uses.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;


import java.lang.reflect.Method;

/**
 * RecyclerView that intercepts a move only once it passes the touch slop
 * along an axis the layout manager can scroll.
 */
public class FixHorScrollRecyclerView extends RecyclerView {

    private static final int INVALID_POINTER = -1;
    /**
     * Set on each down event; MOVE returns false when this pointer is no longer present.
     */
    private int mScrollPointerId = INVALID_POINTER;
    private int mInitialTouchX, mInitialTouchY;
    private int mTouchSlop;

    public FixHorScrollRecyclerView(Context context) {
        this(context, null);
    }

    public FixHorScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixHorScrollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        final int action = e.getActionMasked();
        final int actionIndex = e.getActionIndex();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mScrollPointerId = e.getPointerId(0);
                // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest
                // pixel.
                mInitialTouchX = (int) (e.getX() + 0.5f);
                mInitialTouchY = (int) (e.getY() + 0.5f);
                return super.onInterceptTouchEvent(e);

            case MotionEvent.ACTION_POINTER_DOWN:
                // A new finger takes over tracking, so its position becomes the start point.
                mScrollPointerId = e.getPointerId(actionIndex);
                mInitialTouchX = (int) (e.getX(actionIndex) + 0.5f);
                mInitialTouchY = (int) (e.getY(actionIndex) + 0.5f);
                return super.onInterceptTouchEvent(e);

            case MotionEvent.ACTION_MOVE: {
                final int index = e.findPointerIndex(mScrollPointerId);
                if (index < 0) {
                    return false;
                }

                final int x = (int) (e.getX(index) + 0.5f);
                final int y = (int) (e.getY(index) + 0.5f);
                // Once a drag is under way the slop check is skipped and the base class decides.
                if (getScrollState() != SCROLL_STATE_DRAGGING) {
                    final int dx = x - mInitialTouchX;
                    final int dy = y - mInitialTouchY;
                    boolean startScroll = false;
                    // getLayoutManager must be non-null by the time a move arrives.
                    boolean horizontal = getLayoutManager().canScrollHorizontally();
                    boolean vertical = getLayoutManager().canScrollVertically();
                    // A horizontal scroll starts when travel exceeds the slop and either dominates
                    // or the layout can also scroll vertically. Example: in a horizontal-only
                    // layout with slop 16, dx 30 and dy 40, 30 > 16 but 30 < 40 and vertical is
                    // false, so this view does not intercept.
                    if (horizontal && Math.abs(dx) > mTouchSlop && (Math.abs(dx) >= Math.abs(dy) || vertical)) {
                        startScroll = true;
                    }
                    if (vertical && Math.abs(dy) > mTouchSlop && (Math.abs(dy) >= Math.abs(dx) || horizontal)) {
                        startScroll = true;
                    }
                    // The short-circuit means the base class sees this move only when a scroll
                    // would start.
                    return startScroll && super.onInterceptTouchEvent(e);
                }
            }
            return super.onInterceptTouchEvent(e);
            default:
                return super.onInterceptTouchEvent(e);
        }
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        super.setScrollingTouchSlop(slopConstant);

        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        switch (slopConstant) {
            // Mirrors the base class's slop choice so both checks use the same threshold; other
            // constants leave mTouchSlop unchanged.
            case TOUCH_SLOP_DEFAULT:
                mTouchSlop = vc.getScaledTouchSlop();
                break;
            case TOUCH_SLOP_PAGING:
                mTouchSlop = vc.getScaledPagingTouchSlop();
                break;
            default:
                break;
        }
    }
}
