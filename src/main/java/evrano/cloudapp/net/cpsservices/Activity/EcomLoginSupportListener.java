/*
 * Handles the answer from a yes/no dialog raised from LoginActivity. When the selected button is
 * 1, it opens EcomLoginSupportActivity through the stored activity; the request code and any other
 * button are ignored.
 */
package evrano.cloudapp.net.cpsservices.Activity;

import android.content.Intent;

import evrano.cloudapp.net.cpsservices.Interface.YesNoAlertDialogListener;

class EcomLoginSupportListener implements YesNoAlertDialogListener {
  final LoginActivity activity;

  EcomLoginSupportListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onYesNoDialogButtonClicked(int requestCode, int selectedButton) {
    if (selectedButton == 1) {
      Intent intent = new Intent(activity.CurrentActivity, EcomLoginSupportActivity.class);
      activity.startActivity(intent);
    }
  }
}
