/*
 * Shows an explanation text passed in by the caller and records the user's answer as a dialog
 * result. "Not now" gives RESULT_CANCELED and "continue" gives RESULT_OK, and either one closes
 * the dialog. The text travels in the argument bundle; init reads it and UIComponent then puts it
 * into the view, so init has to run first.
 */
package evrano.cloudapp.net.cpsservices.Dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import evrano.cloudapp.net.cpsservices.Controls.DialogFragmentResultable;
import evrano.cloudapp.net.cpsservices.R;

public class PermissionDialog extends DialogFragmentResultable implements View.OnClickListener {

    private String permission_detail;

    public PermissionDialog() {
        // Empty constructor is required for DialogFragment
        // Make sure not to add arguments to the constructor
        // Use `newInstance` instead as shown below
    }

    /**
     * The argument key written here must match the one read back in init.
     */
    public static PermissionDialog newInstance(String permission_detail) {
        PermissionDialog frg = new PermissionDialog();
        Bundle args = new Bundle();
        args.putString("permission_detail", permission_detail);
        frg.setArguments(args);
        return frg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature is requested before the layout is inflated, while the dialog's
        // content is not yet set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.permission_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        UIComponent(view);
    }

    private void init() {
        permission_detail = getArguments().getString("permission_detail");
    }

    private void UIComponent(View view) {
        TextView txt_permission_detail = view.findViewById(R.id.permission_dialog_txt_permission_detail);
        TextView txt_not_now = view.findViewById(R.id.permission_dialog_txt_not_now);
        TextView txt_continue = view.findViewById(R.id.permission_dialog_txt_continue);

        txt_permission_detail.setText(permission_detail);

        txt_not_now.setOnClickListener(this);
        txt_continue.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.permission_dialog_txt_not_now:
                // The result is set before dismissing so it is already in place when the dialog
                // closes.
                setResult(Activity.RESULT_CANCELED);
                getDialog().dismiss();
                break;
            case R.id.permission_dialog_txt_continue:
                setResult(Activity.RESULT_OK);
                getDialog().dismiss();
                break;
        }
    }
}
