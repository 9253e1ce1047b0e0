package evrano.cloudapp.net.cpsservices.Dialog;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * Time picker dialog that always opens at the current time. It ignores any time chosen earlier.
 */
public class CustomTimePickerDialog extends DialogFragment {
    private int mHour, mMin;
    TimePickerDialog.OnTimeSetListener mTimeSetListener;

    public CustomTimePickerDialog() {
        // Required empty public constructor
    }

    public void setonTimeSetListener(TimePickerDialog.OnTimeSetListener timeSetListener) {
        this.mTimeSetListener = timeSetListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current time as the default values for the picker
        final Calendar calendar = Calendar.getInstance();
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMin = calendar.get(Calendar.MINUTE);


        // Create a new instance of TimePickerDialog and return it
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), mTimeSetListener, mHour, mMin,
                false);
        return timePickerDialog;
    }
}
