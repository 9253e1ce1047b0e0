package app.melvavan.effezzientordermodulelibrary.utilities.btprinter;

import androidx.appcompat.app.AppCompatActivity;

// SKELETON: replaced by its job's issue.
public class BluetoothDeviceListActivity extends AppCompatActivity {
}
