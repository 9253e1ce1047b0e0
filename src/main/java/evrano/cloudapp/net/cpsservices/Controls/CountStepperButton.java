/*
 * A three-part counter built in code: a minus button, a centred number and a plus button in one
 * row. The number lives only as the TextView's text. Each tap reads that text back, parses it and
 * writes the new value before notifying the listener.
 */
package evrano.cloudapp.net.cpsservices.Controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A minus button, a number and a plus button. Each tap changes the number by one, never below 0,
 * and then calls the OnClickListener with this view.
 */
public class CountStepperButton extends LinearLayout {

    private TextView txt_number;
    private OnClickListener onClickListener;

    public CountStepperButton(Context context) {
        this(context, null);
    }

    public CountStepperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        Button btn_minus = new Button(context);
        btn_minus.setText("-");
        txt_number = new TextView(context);
        txt_number.setGravity(Gravity.CENTER);
        // Keeps the number at least two ems wide, so one- and two-digit values leave the buttons
        // in place.
        txt_number.setMinEms(2);
        txt_number.setText("0");
        Button btn_plus = new Button(context);
        btn_plus.setText("+");

        addView(btn_minus, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(txt_number, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(btn_plus, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        btn_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setNumber must be given a whole number, or the next tap fails to parse it and
                // throws NumberFormatException.
                int number = Integer.parseInt(getNumber());
                // At 0 the minus tap does nothing and the listener is not called.
                if (number > 0) {
                    changeNumber(number - 1);
                }
            }
        });
        btn_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeNumber(Integer.parseInt(getNumber()) + 1);
            }
        });
    }

    private void changeNumber(int number) {
        // The text is updated before the listener runs, so getNumber inside the callback already
        // returns the new value.
        setNumber(String.valueOf(number));
        if (onClickListener != null) {
            onClickListener.onClick(this);
        }
    }

    public String getNumber() {
        return txt_number.getText().toString();
    }

    /**
     * Setting the number from code does not call the listener.
     */
    public void setNumber(String number) {
        txt_number.setText(number);
    }

    /**
     * Takes the nested OnClickListener type, not View's, and holds one listener that each call
     * replaces.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(View view);
    }
}
