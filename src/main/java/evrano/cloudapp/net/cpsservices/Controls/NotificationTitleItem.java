/*
 * Draws a pinned header over a RecyclerView. On every onDrawOver pass it inflates a fresh header
 * view, binds it through the StickyHeaderInterface it was given, measures it by hand, and then
 * draws it either at the top or shifted up by the next header. The listener decides which adapter
 * positions are headers and which layout and data each one uses. The decoration itself only reads
 * child positions and bounds, and keeps no state between frames besides the listener.
 */
package evrano.cloudapp.net.cpsservices.Controls;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the header of the topmost visible item pinned to the top of the list. The next header
 * pushes it up as it scrolls into that place.
 */
public class NotificationTitleItem extends RecyclerView.ItemDecoration {

    private final StickyHeaderInterface mListener;

    public NotificationTitleItem(StickyHeaderInterface listener) {
        mListener = listener;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        // Index 0 is the topmost laid-out child; an empty list has none, so nothing is drawn.
        View topChild = parent.getChildAt(0);
        if (topChild == null) {
            return;
        }
        // A child can lack an adapter position, for instance while an adapter update is pending;
        // that frame then draws no header.
        int topChildPosition = parent.getChildAdapterPosition(topChild);
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return;
        }

        int headerPosition = mListener.getHeaderPositionForItem(topChildPosition);
        // A new view is inflated on each draw. It is never attached (attachToRoot is false);
        // parent only supplies the layout params used when inflating.
        View currentHeader = LayoutInflater.from(parent.getContext()).inflate(mListener.getHeaderLayout(headerPosition), parent, false);
        mListener.bindHeaderData(currentHeader, headerPosition, topChildPosition);
        // This must run before getBottom is read, because an unlaid-out view has a bottom of 0.
        fixLayoutSize(parent, currentHeader);

        // The header is laid out at (0,0), so its bottom equals its height; the child straddling
        // that line is the one the header would overlap.
        int contactPoint = currentHeader.getBottom();
        View childInContact = getChildInContact(parent, contactPoint);
        if (childInContact != null) {
            int position = parent.getChildAdapterPosition(childInContact);
            // Only a header row pushes the pinned header; ordinary rows scroll beneath it.
            if (position != RecyclerView.NO_POSITION && mListener.isHeader(position)) {
                moveHeader(c, currentHeader, childInContact);
                return;
            }
        }
        drawHeader(c, currentHeader);
    }

    private void drawHeader(Canvas c, View header) {
        c.save();
        header.draw(c);
        c.restore();
    }

    private void moveHeader(Canvas c, View currentHeader, View nextHeader) {
        c.save();
        // Example: with a header 60 px high and the next header's top at 40, the translation is
        // -20, so the pinned header moves up 20 px and its bottom meets the next header's top.
        c.translate(0, nextHeader.getTop() - currentHeader.getHeight());
        currentHeader.draw(c);
        c.restore();
    }

    /**
     * The child whose top edge is above, and bottom edge below, the header's bottom.
     */
    private View getChildInContact(RecyclerView parent, int contactPoint) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The range is half-open, so of two adjacent children only one matches. Example: with
            // a contact point of 60, a child spanning 0..60 is skipped and a child spanning
            // 60..120 is returned.
            if (child.getBottom() > contactPoint && child.getTop() <= contactPoint) {
                return child;
            }
        }
        return null;
    }

    /**
     * Measures and lays out the header at the list's width, since it is never added to a parent.
     */
    private void fixLayoutSize(ViewGroup parent, View view) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

        // getChildMeasureSpec subtracts the list's paddings and applies the header's own layout
        // params. MATCH_PARENT width becomes an exact width minus padding, and the UNSPECIFIED
        // height lets WRAP_CONTENT take the height the header needs.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                parent.getPaddingLeft() + parent.getPaddingRight(), view.getLayoutParams().width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(), view.getLayoutParams().height);

        view.measure(childWidthSpec, childHeightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    public interface StickyHeaderInterface {

        /**
         * Position of the header that the item at itemPosition belongs to.
         */
        int getHeaderPositionForItem(int itemPosition);

        int getHeaderLayout(int headerPosition);

        void bindHeaderData(View header, int headerPosition, int itemPosition);

        boolean isHeader(int itemPosition);
    }
}
