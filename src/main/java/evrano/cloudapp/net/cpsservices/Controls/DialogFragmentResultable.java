package evrano.cloudapp.net.cpsservices.Controls;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

/**
 * Dialog that returns a result to the activity that showed it, like startActivityForResult. The
 * result last given to setResult (RESULT_CANCELED if none) is delivered when the dialog is
 * dismissed, to the activity's onDialogResult if it implements DialogCallback. A dismissal caused
 * by a configuration change delivers nothing; the recreated dialog delivers to the new activity.
 */
public abstract class DialogFragmentResultable extends DialogFragment {

    private Activity resultActivity;
    private int requestCode;
    private int resultCode = Activity.RESULT_CANCELED;
    private Intent resultData;

    public void showForResult(Activity activity, int requestCode) {
        this.resultActivity = activity;
        this.requestCode = requestCode;
        show(activity.getFragmentManager(), getClass().getSimpleName());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.resultActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            this.requestCode = savedInstanceState.getInt("requestCode", requestCode);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("requestCode", requestCode);
    }

    protected void setResult(int resultCode) {
        setResult(resultCode, null);
    }

    protected void setResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.resultData = data;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (resultActivity != null && resultActivity.isChangingConfigurations()) {
            return;
        }
        if (resultActivity instanceof DialogCallback) {
            ((DialogCallback) resultActivity).onDialogResult(requestCode, resultCode, resultData);
        }
    }

    public interface DialogCallback {
        void onDialogResult(int requestCode, int resultCode, Intent data);
    }
}
