/*
 * Embeds a camera scanner that decodes QR and Code 39 symbols and passes each decoded text to the
 * host activity. onAttach takes the listener from the activity, and onCreateView builds the
 * scanner view and arms one decode. The shared callback then shows the text, beeps and forwards
 * it. Each decode is single-shot, so triggerScan must be called again to read the next code, while
 * onResume/onPause and the public pause and resume methods start and stop the camera.
 */
package app.melvavan.effezzientordermodulelibrary.utilities;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import app.melvavan.effezzientordermodulelibrary.R;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import java.util.Arrays;
import java.util.List;

public class QRBarcodeScanFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {

    private static final String TAG = "QRBarcodeScanFragment";

    public static final String TRIGGER_SCAN = "triggerScan";
    public static final String PAUSE_SCAN = "pauseScan";
    public static final String RESUME_SCAN = "resumeScan";

    public static QRBarcodeScanFragment newInstance() {
        QRBarcodeScanFragment fragment = new QRBarcodeScanFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set in onAttach, which runs before onCreateView, so it is in place before any decode can
     * report a result.
     */
    private OnBarcodeScanListener onBarcodeScanListener;

    /**
     * The host activity must implement this, or onAttach throws ClassCastException.
     */
    public interface OnBarcodeScanListener {
        public void OnScanBarcode(String barcode);
    }

    public QRBarcodeScanFragment() {
        // Required empty public constructor

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.frg_qr_barcode_view,container,false);
        UIComponent(view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            onBarcodeScanListener = (OnBarcodeScanListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement onSomeEventListener");
        }
    }

    /**
     * Null until onCreateView runs, so onResume, onPause and the public scan methods depend on the
     * view having been created first.
     */
    private DecoratedBarcodeView barcodeView;
    private BeepManager beepManager;

    private void UIComponent(View view) {
        barcodeView = view.findViewById(R.id.scan_qr_barcode_scanner);

        // Only these two formats are decoded; symbols of any other format are not reported to the
        // callback.
        List<BarcodeFormat> formats = Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39);

        barcodeView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));
        // Applies any scanner options carried by the activity's launching intent to the view.
        barcodeView.initializeFromIntent(getActivity().getIntent());
        // Arms exactly one decode; after a result is delivered, the scanner stops reporting until
        // decodeSingle is called again.
        barcodeView.decodeSingle(callback);
        beepManager = new BeepManager(getActivity());

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);



        // Sizes the scanner to 40% of the screen height, truncated to whole pixels; on a
        // 2000-pixel-tall display that is 800 pixels.
        int height = (int) (displayMetrics.heightPixels * 0.4);
        ViewGroup.LayoutParams layoutParams = barcodeView.getLayoutParams();
        layoutParams.height = height;

        ((CheckBox)view.findViewById(R.id.scan_qr_barcode_btn_scan_flash)).setOnCheckedChangeListener(QRBarcodeScanFragment.this);


    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

        // The id check matters only if this listener is later attached to other buttons; for now
        // only the flash checkbox is registered.
        if (compoundButton.getId() == R.id.scan_qr_barcode_btn_scan_flash) {
            if(b) {
                barcodeView.setTorchOn();
            } else {
                barcodeView.setTorchOff();
            }
        }
    }

    private final BarcodeCallback callback = new BarcodeCallback() {

        @Override
        public void barcodeResult(BarcodeResult result) {
            // Results without text are ignored, so the listener never receives null.
            if(result.getText() == null) {
                return;
            }

            barcodeView.setStatusText(result.getText());
            beepManager.playBeepSoundAndVibrate();
            // Runs after the beep, once per armed decode.
            onBarcodeScanListener.OnScanBarcode(result.getText());

        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        barcodeView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        barcodeView.pause();
    }

    /**
     * Re-arms a single decode with the same callback, so the next code is reported.
     */
    public void triggerScan() {
        barcodeView.decodeSingle(callback);
    }
    public void pauseBarcodeScan() {
        barcodeView.pause();
    }
    public void resumeBarcodeScan() {
        barcodeView.resume();
    }


}
