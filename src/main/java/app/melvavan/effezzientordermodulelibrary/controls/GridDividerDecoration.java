package app.melvavan.effezzientordermodulelibrary.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the divider drawable along the right and bottom edge of every cell, so the cells of a
 * grid are separated by lines. The space is reserved on the same two edges.
 */
public class GridDividerDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final int mWidth;
    private final int mHeight;

    public GridDividerDecoration(Context context, Drawable divider) {
        mDivider = divider;
        // A drawable without an intrinsic size still draws a one-pixel line.
        mWidth = Math.max(1, divider.getIntrinsicWidth());
        mHeight = Math.max(1, divider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Below the cell, also covering the corner under the right-hand line.
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin + mWidth;
            int top = child.getBottom() + params.bottomMargin;
            mDivider.setBounds(left, top, right, top + mHeight);
            mDivider.draw(c);

            // Right of the cell.
            left = child.getRight() + params.rightMargin;
            top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            mDivider.setBounds(left, top, left + mWidth, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, mWidth, mHeight);
    }
}
