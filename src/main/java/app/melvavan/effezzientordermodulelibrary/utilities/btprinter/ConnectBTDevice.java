/*
 * Keeps one RFCOMM Bluetooth socket to the last saved device, shared through a static instance.
 * The constructor reads the saved device address and service UUID from settings, creates the
 * socket and connects it on the calling thread. If creation or connection fails, the socket is
 * left null and BluetoothDeviceListActivity is started for a result so the user can choose a
 * device. Callers get the object from getInstance and must check getBluetoothSocket for null.
 */
package app.melvavan.effezzientordermodulelibrary.utilities.btprinter;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;

import evrano.cloudapp.net.cpsservices.Common.LogUtils;
import app.melvavan.effezzientordermodulelibrary.common.SharedPrefManagerSetting;

import java.util.UUID;

public class ConnectBTDevice {

    private BluetoothSocket bluetoothSocket = null;
    private final String TAG = ConnectBTDevice.class.getSimpleName();
    private static ConnectBTDevice singletonInstance = null;

    public ConnectBTDevice(Activity activity) {
        // Both keys default to an empty string. getRemoteDevice then rejects the address or
        // UUID.fromString rejects the UUID, the exception is caught below, and the socket stays
        // null.
        String bluetooth = new SharedPrefManagerSetting(activity).GetSPDataString("SP_LAST_CONNECTED_BLUETOOTH", "");
        String bluetooth_uuid = new SharedPrefManagerSetting(activity).GetSPDataString("SP_BLUETOOTH_UUID", "");

        try {
            BluetoothDevice bluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(bluetooth);
            bluetoothSocket = bluetoothDevice.createRfcommSocketToServiceRecord(UUID.fromString(bluetooth_uuid));
        } catch (Exception e) {
            LogUtils.printVerbose(TAG,"create() failed"+e);
        }
        if (bluetoothSocket == null) {
            Intent intent = new Intent(activity, BluetoothDeviceListActivity.class);
            // Request code 0 identifies this result in the activity's onActivityResult.
            activity.startActivityForResult(intent, 0);
        } else {
            try {
                // connect() blocks. On failure the socket is closed, getBluetoothSocket returns
                // null and the picker opens.
                bluetoothSocket.connect();

            } catch (Exception e) {
                e.printStackTrace();
                try {
                    bluetoothSocket.close();
                } catch (Exception closeException) {
                    LogUtils.printVerbose(TAG,"close() failed"+closeException);
                }
                // Cleared after closing so callers see a null socket instead of a closed one.
                bluetoothSocket = null;
                Intent intent = new Intent(activity, BluetoothDeviceListActivity.class);
                activity.startActivityForResult(intent, 0);

            }
        }

    }

    /**
     * Static 'instance' method
     *
     */
    public static ConnectBTDevice getInstance(Activity activity, boolean clearInstance) {
        // The instance is built once and reused. Passing clearInstance true closes the old socket
        // and replaces the instance, which runs the connect-or-pick sequence again.
        if( singletonInstance == null || clearInstance) {
            if (singletonInstance != null && singletonInstance.bluetoothSocket != null) {
                try {
                    singletonInstance.bluetoothSocket.close();
                } catch (Exception e) {
                    LogUtils.printVerbose(singletonInstance.TAG,"close() failed"+e);
                }
            }
            singletonInstance = new ConnectBTDevice(activity);
        }
        return singletonInstance;
    }

    public BluetoothSocket getBluetoothSocket() {
        return bluetoothSocket;
    }
}
