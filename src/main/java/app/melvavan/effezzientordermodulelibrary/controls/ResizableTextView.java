package app.melvavan.effezzientordermodulelibrary.controls;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Cuts a long text to maxLines with a clickable "View More" at the end; tapping it shows the whole
 * text with "View Less", which cuts it again.
 */
public class ResizableTextView {

    public static void makeTextViewResizable(final TextView tv, final int maxLines, final String expandText, final boolean viewMore) {
        resize(tv, tv.getText().toString(), maxLines, expandText, viewMore);
    }

    private static void resize(final TextView tv, final String fullText, final int maxLines, final String expandText, final boolean viewMore) {
        if (tv.getLayout() == null) {
            // Not laid out yet: the line ends are known only after layout.
            tv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    resize(tv, fullText, maxLines, expandText, viewMore);
                }
            });
            return;
        }

        String shownText;
        if (viewMore) {
            if (tv.getLineCount() <= maxLines) {
                return;
            }
            // Room for "... " and the label is taken from the end of the last allowed line.
            int lineEnd = tv.getLayout().getLineEnd(maxLines - 1);
            int cut = Math.max(0, lineEnd - expandText.length() - 4);
            shownText = fullText.substring(0, cut).trim() + "... ";
        } else {
            shownText = fullText + " ";
        }

        SpannableStringBuilder text = new SpannableStringBuilder(shownText).append(expandText);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (viewMore) {
                    resize(tv, fullText, maxLines, "View Less", false);
                } else {
                    tv.setText(fullText);
                    // Cut again once the full text has been laid out.
                    tv.post(new Runnable() {
                        @Override
                        public void run() {
                            resize(tv, fullText, maxLines, "View More", true);
                        }
                    });
                }
            }
        }, shownText.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv.setText(text, TextView.BufferType.SPANNABLE);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
