/*
 * Draws a count badge on whatever bounds it is given. The constructor prepares a red fill paint
 * and a centred, bold white text paint. setCount stores the text and decides whether anything is
 * drawn, and draw places the circle and the text from the current bounds on each call.
 */
package evrano.cloudapp.net.cpsservices.Common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

/**
 * Small red circle with the count in white, drawn in the top right corner of its bounds. A count
 * of "0" draws nothing.
 */
public class BadgeDrawable extends Drawable {

    private final Paint mBadgePaint;
    private final Paint mTextPaint;
    private final Rect mTxtRect = new Rect();

    private String mCount = "";
    /**
     * Stays false until setCount gets a value other than "0", so a new badge draws nothing.
     */
    private boolean mWillDraw;

    public BadgeDrawable(Context context) {
        // 10sp is converted to pixels with the display metrics, so the text follows the user's
        // font scale.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                context.getResources().getDisplayMetrics());

        mBadgePaint = new Paint();
        mBadgePaint.setColor(Color.RED);
        mBadgePaint.setAntiAlias(true);
        mBadgePaint.setStyle(Paint.Style.FILL);

        mTextPaint = new Paint();
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        if (!mWillDraw) {
            return;
        }
        Rect bounds = getBounds();
        float width = bounds.right - bounds.left;
        float height = bounds.bottom - bounds.top;

        // The circle takes half of the smaller side, in the top right corner.
        float radius = Math.min(width, height) / 4.0f;
        float centerX = bounds.right - radius;
        float centerY = bounds.top + radius;

        canvas.drawCircle(centerX, centerY, radius, mBadgePaint);

        // Half the measured text height moves the baseline down, so the text sits centred on the
        // circle's middle.
        mTextPaint.getTextBounds(mCount, 0, mCount.length(), mTxtRect);
        float textHeight = mTxtRect.bottom - mTxtRect.top;
        canvas.drawText(mCount, centerX, centerY + textHeight / 2f, mTextPaint);
    }

    public void setCount(String count) {
        mCount = count;
        // Only the text "0" hides the badge; an empty string still draws the circle, and a null
        // count throws when compared.
        mWillDraw = !count.equalsIgnoreCase("0");
        // invalidateSelf asks the host to redraw with the new count.
        invalidateSelf();
    }

    /**
     * Alpha requests are ignored, so both paints keep their full opacity.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    /**
     * Colour filters are ignored as well.
     */
    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT because only the circle is painted and the rest of the bounds stays
        // transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
