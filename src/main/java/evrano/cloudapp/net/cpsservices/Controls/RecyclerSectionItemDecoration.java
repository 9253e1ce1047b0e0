/*
 * Reserves space for section headers in a RecyclerView and paints them with one TextView built in
 * code and reused for every header. getItemOffsets asks the SectionCallback which positions start
 * a section and gives those rows headerOffset pixels of space above them. onDrawOver walks the
 * visible children from top to bottom, sets each child's title on the shared view and draws it
 * where needed. The header view is created and measured on the first draw, so its width is the
 * list's width at that moment and is not measured again.
 */
package evrano.cloudapp.net.cpsservices.Controls;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves headerOffset pixels above each item where a section starts and draws the section's
 * header text there. When sticky, the header of the topmost section stays at the top of the list
 * until the next section pushes it out.
 */
public class RecyclerSectionItemDecoration extends RecyclerView.ItemDecoration {

    private final int headerOffset;
    private final boolean sticky;
    private final SectionCallback sectionCallback;

    /**
     * Shared by every header; it is null until the first onDrawOver.
     */
    private TextView headerView;

    public RecyclerSectionItemDecoration(int headerHeight, boolean sticky, @NonNull SectionCallback sectionCallback) {
        this.headerOffset = headerHeight;
        this.sticky = sticky;
        this.sectionCallback = sectionCallback;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Rows without an adapter position get no extra space.
        int pos = parent.getChildAdapterPosition(view);
        if (pos != RecyclerView.NO_POSITION && sectionCallback.isSection(pos)) {
            outRect.top = headerOffset;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        if (headerView == null) {
            headerView = inflateHeaderView(parent);
            fixLayoutSize(headerView, parent);
        }

        // Holds the last title drawn in this pass, so later rows of the same section are skipped
        // unless they start a section.
        CharSequence previousHeader = "";
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }

            CharSequence title = sectionCallback.getSectionHeader(position);
            // The single view is rewritten before each draw, and draw paints the current text at
            // once, so one view can serve several headers in a pass.
            headerView.setText(title);
            // The first visible child draws its section's header even mid-section.
            if (!previousHeader.equals(title) || sectionCallback.isSection(position)) {
                drawHeader(c, child, headerView);
                previousHeader = title;
            }
        }
    }

    private void drawHeader(Canvas c, View child, View headerView) {
        c.save();
        if (sticky) {
            // Clamping at 0 keeps the topmost header on screen. Example: with a header 56 px high
            // and a child top of 30, max(0, -26) gives 0; a later section row with top 100 gets
            // its header at 44, drawn after and so on top.
            c.translate(0, Math.max(0, child.getTop() - headerView.getHeight()));
        } else {
            // The header sits in the reserved gap directly above the child; for a mid-section top
            // child it lands above the list and is cut off.
            c.translate(0, child.getTop() - headerView.getHeight());
        }
        headerView.draw(c);
        c.restore();
    }

    private TextView inflateHeaderView(RecyclerView parent) {
        TextView textView = new TextView(parent.getContext());
        // The height equals headerOffset, so the header fills exactly the gap that getItemOffsets
        // reserves.
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerOffset));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // The left padding follows the list's padding plus 16. These values are raw pixels, not
        // density-scaled units.
        textView.setPadding(parent.getPaddingLeft() + 16, 0, 16, 0);
        textView.setBackgroundColor(Color.parseColor("#EEEEEE"));
        textView.setTextColor(Color.BLACK);
        return textView;
    }

    /**
     * Measures the header at the list's width and headerOffset's height, since it is never added
     * to a parent.
     */
    private void fixLayoutSize(View view, ViewGroup parent) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(headerOffset, View.MeasureSpec.EXACTLY);
        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    public interface SectionCallback {

        boolean isSection(int position);

        CharSequence getSectionHeader(int position);
    }
}
