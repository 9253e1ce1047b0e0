/*
 * Finds which compound drawable a finger lifted on by comparing the touch point with the padding
 * and the drawable's bounds on each side, then hands that side to the listener.
 */
package evrano.cloudapp.net.cpsservices.Controls;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that reports a tap on one of its compound drawables to the DrawableClickListener. The
 * tap is consumed, so it does not move the cursor.
 */
public class CustomEditText extends AppCompatEditText {

    private DrawableClickListener drawableClickListener;

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawableClickListener(DrawableClickListener drawableClickListener) {
        this.drawableClickListener = drawableClickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift is checked, so a press that began elsewhere and ends on an icon still
        // counts as a tap on it.
        if (event.getAction() == MotionEvent.ACTION_UP && drawableClickListener != null) {
            // Order is left, top, right, bottom.
            Drawable[] drawables = getCompoundDrawables();
            int x = (int) event.getX();
            int y = (int) event.getY();
            DrawableClickListener.DrawablePosition target = null;

            // Example: width 500, right padding 20 and a 48-pixel drawable make the zone x >= 432.
            // Right is tested first, so it wins where zones overlap on a narrow field.
            if (drawables[2] != null && x >= getWidth() - getPaddingRight() - drawables[2].getBounds().width()) {
                target = DrawableClickListener.DrawablePosition.RIGHT;
            } else if (drawables[0] != null && x <= getPaddingLeft() + drawables[0].getBounds().width()) {
                target = DrawableClickListener.DrawablePosition.LEFT;
            } else if (drawables[1] != null && y <= getPaddingTop() + drawables[1].getBounds().height()) {
                target = DrawableClickListener.DrawablePosition.TOP;
            } else if (drawables[3] != null && y >= getHeight() - getPaddingBottom() - drawables[3].getBounds().height()) {
                target = DrawableClickListener.DrawablePosition.BOTTOM;
            }

            if (target != null) {
                drawableClickListener.onClick(target);
                // The event still reaches super below, but as a cancel, so the base EditText ends
                // the gesture instead of treating it as a tap.
                event.setAction(MotionEvent.ACTION_CANCEL);
            }
        }
        // Touches outside every drawable, and every other action, pass through unchanged.
        return super.onTouchEvent(event);
    }

    public interface DrawableClickListener {

        enum DrawablePosition {TOP, BOTTOM, LEFT, RIGHT}

        void onClick(DrawablePosition target);
    }
}
