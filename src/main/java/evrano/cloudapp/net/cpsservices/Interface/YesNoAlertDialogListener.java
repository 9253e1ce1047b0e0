/*
 * Reports which button, or a cancel, ended a yes/no dialog, keyed by request code.
 */
package evrano.cloudapp.net.cpsservices.Interface;

public interface YesNoAlertDialogListener {
    public static final int BUTTON_POSITIVE = 1;
    public static final int BUTTON_NEGATIVE = 2;
    public static final int DIALOG_ON_CANCEL = 3;

    void onYesNoDialogButtonClicked(int requestCode, int button);
}
