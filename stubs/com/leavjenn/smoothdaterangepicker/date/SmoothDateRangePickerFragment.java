// Local stand-in for SmoothDateRangePicker, not the library itself: a plain dialog with a start and
// an end DatePicker (today preselected) that hands the chosen range to its listener.
package com.leavjenn.smoothdaterangepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class SmoothDateRangePickerFragment extends DialogFragment {

    public interface OnDateRangeSetListener {
        void onDateRangeSet(SmoothDateRangePickerFragment view, int yearStart, int monthStart, int dayStart,
                            int yearEnd, int monthEnd, int dayEnd);
    }

    private OnDateRangeSetListener listener;

    public static SmoothDateRangePickerFragment newInstance(OnDateRangeSetListener listener) {
        SmoothDateRangePickerFragment fragment = new SmoothDateRangePickerFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final DatePicker start = new DatePicker(getActivity());
        final DatePicker end = new DatePicker(getActivity());
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(label("From"));
        layout.addView(start);
        layout.addView(label("To"));
        layout.addView(end);
        ScrollView scrollView = new ScrollView(getActivity());
        scrollView.addView(layout);
        return new AlertDialog.Builder(getActivity())
                .setView(scrollView)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setDateRange(start.getYear(), start.getMonth(), start.getDayOfMonth(),
                                end.getYear(), end.getMonth(), end.getDayOfMonth());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    /** Hands a range to the listener, as the OK button does; months are zero-based. */
    public void setDateRange(int yearStart, int monthStart, int dayStart, int yearEnd, int monthEnd, int dayEnd) {
        listener.onDateRangeSet(this, yearStart, monthStart, dayStart, yearEnd, monthEnd, dayEnd);
    }

    private TextView label(String text) {
        TextView textView = new TextView(getActivity());
        textView.setText(text);
        textView.setPadding(24, 16, 24, 0);
        return textView;
    }
}
