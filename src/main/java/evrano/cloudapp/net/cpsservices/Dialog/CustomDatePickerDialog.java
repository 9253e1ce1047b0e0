/*
 * A DialogFragment wrapping the platform DatePickerDialog. The caller sets the initial date,
 * listener, title and bounds through the setters before showing it, and onCreateDialog reads them
 * once to build the picker.
 */
package evrano.cloudapp.net.cpsservices.Dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Date;

public class CustomDatePickerDialog extends DialogFragment {
    /**
     * Month is zero-based like Calendar's, so 0 is January. A year or day of 0 means today's date
     * is used instead.
     */
    private int mSelectedYear = 0, mSelectedMonth = 0, mSelctedDate = 0;
    DatePickerDialog.OnDateSetListener mDateSetListener;
    private String Title = "";
    /**
     * minDate defaults to true, so past days are blocked unless setMinDate(false) is called.
     */
    private boolean minDate = true;
    private boolean maxDate = false;
    private long minDateLong = 0;
    private long maxDateLong = 0;
    /**
     * When true, minDateLong is used even if it is 0, which sets the minimum to the epoch instead
     * of now.
     */
    private boolean minDateWithoutConfig = false;
    private boolean maxDateWithoutConfig = false;

    public CustomDatePickerDialog() {
        // Required empty public constructor
    }

    public void setmSelectedYear(int mSelectedYear) {
        this.mSelectedYear = mSelectedYear;
    }

    public void setmSelectedMonth(int mSelectedMonth) {
        this.mSelectedMonth = mSelectedMonth;
    }

    public void setmSelctedDate(int mSelctedDate) {
        this.mSelctedDate = mSelctedDate;
    }

    public void setonDateSetListener(DatePickerDialog.OnDateSetListener listener) {
        this.mDateSetListener = listener;
    }

    public void setMinDate(boolean minDate) {
        this.minDate = minDate;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public void setMaxDate(boolean maxDate) {
        this.maxDate = maxDate;
    }

    public void setMinDateLong(long minDateLong) {
        this.minDateLong = minDateLong;
    }

    public void setMaxDateLong(long maxDateLong) {
        this.maxDateLong = maxDateLong;
    }

    public void setMinDateWithoutConfig(boolean minDateWithoutConfig) {
        this.minDateWithoutConfig = minDateWithoutConfig;
    }

    public void setMaxDateWithoutConfig(boolean maxDateWithoutConfig) {
        this.maxDateWithoutConfig = maxDateWithoutConfig;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final Calendar calendar = Calendar.getInstance();
        // If the year or day is 0, today's date is used instead. Calendar months start at 0, so a
        // month of 0 is January.
        if (mSelectedYear == 0 || mSelctedDate == 0) {
            mSelectedYear = calendar.get(Calendar.YEAR);
            mSelectedMonth = calendar.get(Calendar.MONTH);
            mSelctedDate = calendar.get(Calendar.DAY_OF_MONTH);
        }


        DatePickerDialog dialog = new DatePickerDialog(getActivity(), mDateSetListener, mSelectedYear, mSelectedMonth, mSelctedDate);
        dialog.setTitle(Title);
        if (minDate) {
            if (!minDateWithoutConfig) {
                // A minDateLong of 0 stands for "now", so the minimum becomes the current moment.
                if (minDateLong == 0) {
                    dialog.getDatePicker().setMinDate(System.currentTimeMillis());
                } else {
                    dialog.getDatePicker().setMinDate(minDateLong);
                }
            } else {
                dialog.getDatePicker().setMinDate(minDateLong);
            }
        }
        // maxDate is off by default, so no upper bound is set unless setMaxDate(true) is called.
        if (maxDate) {
            if (maxDateLong == 0) {
                // Both branches pull the limit back by 10 ms. For example, a maxDateLong of 1000
                // gives a maximum of 990.
                dialog.getDatePicker().setMaxDate((new Date().getTime() - 10));
            } else {
                dialog.getDatePicker().setMaxDate(maxDateLong - 10);
            }
        }
        dialog.dismiss();
        return dialog;
    }
}
