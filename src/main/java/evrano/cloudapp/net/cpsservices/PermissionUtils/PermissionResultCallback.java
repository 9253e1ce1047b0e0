/*
 * Four callbacks each receive the request code of a permission request; the partial case also gets
 * the list of granted permission strings.
 */
package evrano.cloudapp.net.cpsservices.PermissionUtils;

import java.util.ArrayList;

public interface PermissionResultCallback {

    void PermissionGranted(int request_code);

    void PartialPermissionGranted(int request_code, ArrayList<String> grantedPermissions);

    void PermissionDenied(int request_code);

    void NeverAskAgain(int request_code);

}
