package evrano.cloudapp.net.cpsservices.Controls;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * Dialog that returns a result to the activity that showed it, like startActivityForResult. The
 * result last given to setResult (RESULT_CANCELED if none) is delivered when the dialog is
 * dismissed, to the activity's onDialogResult if it implements DialogCallback.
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
        if (resultActivity instanceof DialogCallback) {
            ((DialogCallback) resultActivity).onDialogResult(requestCode, resultCode, resultData);
        }
    }

    public interface DialogCallback {
        void onDialogResult(int requestCode, int resultCode, Intent data);
    }
}
