package evrano.cloudapp.net.cpsservices.Controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds a card that the user swipes left to open and right to close. Opening slides the children
 * left by a quarter of the width. Only a swipe by the user reports to the OnSwipeListener, with
 * "open" or "close"; open(boolean) and close(boolean) do not. The state is kept, so a card opened
 * before it is laid out (a fresh row) slides once its width is known.
 */
public class CardSwipeLayout extends FrameLayout {

    private OnSwipeListener onSwipeListener;
    private final int touchSlop;
    private float downX, downY;
    private boolean isDragging, isOpen;

    public CardSwipeLayout(Context context) {
        this(context, null);
    }

    public CardSwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void SetOnSwipeListener(OnSwipeListener onSwipeListener) {
        this.onSwipeListener = onSwipeListener;
    }

    public void open(boolean animate) {
        isOpen = true;
        slideTo(-getWidth() / 4f, animate && getWidth() > 0);
    }

    public void close(boolean animate) {
        isOpen = false;
        slideTo(0, animate);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed && isOpen) {
            slideTo(-getWidth() / 4f, false);
        }
    }

    private void slideTo(float x, boolean animate) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (animate) {
                child.animate().translationX(x).setDuration(200).start();
            } else {
                child.animate().cancel();
                child.setTranslationX(x);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // A mainly horizontal move past the slop is a swipe; the children keep taps and
                // vertical scrolls.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    isDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return isDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX;
                isDragging = false;
                if (dx < -touchSlop) {
                    open(true);
                    if (onSwipeListener != null) {
                        onSwipeListener.onSwipe("open");
                    }
                } else if (dx > touchSlop) {
                    close(true);
                    if (onSwipeListener != null) {
                        onSwipeListener.onSwipe("close");
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                return true;
        }
        return true;
    }

    public interface OnSwipeListener {
        void onSwipe(String status);
    }
}
