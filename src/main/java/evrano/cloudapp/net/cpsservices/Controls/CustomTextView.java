package evrano.cloudapp.net.cpsservices.Controls;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Field label that marks a compulsory field with a red asterisk after its text.
 */
public class CustomTextView extends TextView {

    public boolean isCompulsory;
    private CharSequence label;

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCompulsory(boolean isCompulsory) {
        this.isCompulsory = isCompulsory;
        // The text without the asterisk, kept from the first call.
        if (label == null) {
            label = getText();
        }
        if (isCompulsory) {
            SpannableStringBuilder text = new SpannableStringBuilder(label).append(" *");
            text.setSpan(new ForegroundColorSpan(Color.RED), text.length() - 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(text);
        } else {
            setText(label);
        }
    }
}
