/*
 * Shows the phone's paired Bluetooth devices in a two-line list, name over address, and saves the
 * tapped one for the printer connection. The bonded set is read once, in onCreate. The same loop
 * fills both arr_device and the list rows, so a row's position indexes its device. Tapping a row
 * writes the address and UUID into the settings store, returns RESULT_OK and closes. Leaving by
 * Back or Up closes without setting a result, so the caller sees RESULT_CANCELED.
 */
package app.melvavan.effezzientordermodulelibrary.utilities.btprinter;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.melvavan.effezzientordermodulelibrary.R;
import app.melvavan.effezzientordermodulelibrary.common.SharedPrefManagerSetting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The paired Bluetooth devices. The tapped one is saved as the printer that ConnectBTDevice
 * connects to, with the serial port service UUID, and the result is RESULT_OK.
 */
public class BluetoothDeviceListActivity extends AppCompatActivity {

    /**
     * The same UUID is stored on every selection, whichever device is picked.
     */
    private static final String SPP_UUID = "00001101-0000-1000-8000-00805F9B34FB";

    private Activity CurrentActivity = BluetoothDeviceListActivity.this;
    /**
     * Indexed in step with the list rows; a row's position picks the device here.
     */
    private ArrayList<BluetoothDevice> arr_device = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_module_activity_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.order_module_select_printer));
        TextView txt_no_data = findViewById(R.id.txt_no_data);
        txt_no_data.setText(R.string.order_module_no_paired_device);
        ListView lv_list = findViewById(R.id.lv_list);

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        ArrayList<Map<String, String>> rows = new ArrayList<>();
        // getDefaultAdapter is null on a device without Bluetooth. In that case no rows are added,
        // and the no-data message shows.
        if (bluetoothAdapter != null && bluetoothAdapter.getBondedDevices() != null) {
            for (BluetoothDevice device : bluetoothAdapter.getBondedDevices()) {
                arr_device.add(device);
                Map<String, String> row = new HashMap<>();
                // String.valueOf turns a device with no name into the text "null", so the adapter
                // never gets a null value.
                row.put("name", String.valueOf(device.getName()));
                row.put("address", device.getAddress());
                rows.add(row);
            }
        }
        // The message shows only when no paired device was listed.
        txt_no_data.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        lv_list.setAdapter(new SimpleAdapter(CurrentActivity, rows, android.R.layout.simple_list_item_2, new String[]{"name", "address"}, new int[]{android.R.id.text1, android.R.id.text2}));
        lv_list.setOnItemClickListener((parent, view, position, id) -> {
            SharedPrefManagerSetting setting = new SharedPrefManagerSetting(CurrentActivity);
            // position indexes arr_device because devices were added in the same order as the
            // rows.
            setting.SetSPDataString("SP_LAST_CONNECTED_BLUETOOTH", arr_device.get(position).getAddress());
            setting.SetSPDataString("SP_BLUETOOTH_UUID", SPP_UUID);
            setResult(RESULT_OK);
            finish();
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up arrow acts like Back: the screen closes without a result.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
