/*
 * Runs the camera barcode scanner screen and turns each decoded result into a dispatcher event or
 * a redirect dialog. Each resume makes this fragment the scanner's result handler, starts the
 * camera, listens for CLOSE_EVENT and puts the host activity in camera mode. Each pause stops the
 * camera and drops the listener. A non-QR code stops the camera and dispatches DONE_EVENT with its
 * text under DATA. A QR code either dispatches trimmed text and keeps scanning, or stops the
 * camera and opens a redirect dialog, and a later CLOSE_EVENT resumes scanning.
 */
package com.zenroro.b2b.sacnandshop.barcode;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.prisarel.lib.analytics.NowAnalytics;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.zenroro.b2b.redirection.UrlRedirectionArguments;
import com.zenroro.b2b.sacnandshop.ScanAndShopActivity;
import com.zenroro.b2b.sacnandshop.ScanAndShopArguments;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import com.zenroro.b2b.core.events.Event;
import com.zenroro.b2b.core.fragment.MVFragment;
import me.dm7.barcodescanner.zxing.ZXingScannerView;
import app.navigation.Navigator;

public class BarcodeScannerFragment extends MVFragment<BarcodeScannerFragmentView> implements ZXingScannerView.ResultHandler {

    /**
     * Filled from the fragment arguments in onBindView; handleResult reads isSproxilEnable from
     * it, so binding must happen before any result arrives.
     */
    private ScanAndShopArguments scanArguments;

    /**
     * Unlike the non-QR path in handleResult, this one restarts scanning right after dispatching,
     * so the camera stays live for the next code.
     */
    private void sendDoneEvent(String text) {
        CoreEvent bundleEvent = new CoreEvent("DONE_EVENT", new Bundle());
        bundleEvent.getmExtra().putString("DATA", text);
        APPNucleus.getmDispatcher().dispatchEvent(bundleEvent);
        resumeScanning();
    }

    /**
     * Requests the camera permission with request code 1 when it is not yet granted; the answer
     * arrives in onRequestPermissionsResult under that same code.
     */
    private boolean hasCameraPermission() {

        if (ContextCompat.checkSelfPermission(getActivity(),
                android.Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{android.Manifest.permission.CAMERA}, 1);
            return false;
        } else {
            return true;
        }
    }

    private void pauseScanning() {
        getview().pauseScanning();
    }

    private void resumeScanning() {
        // The handler is set again before each start so that decoded results reach this fragment.
        getview().scannerView.setResultHandler(this);
        getview().startScanning();
    }

    @Override
    public void handleResult(Result rawResult) {
        if (rawResult.getBarcodeFormat().equals(BarcodeFormat.QR_CODE)) {
            if(scanArguments.isSproxilEnable()){
                // replace removes every occurrence of the fixed URL string; text that does not
                // contain it is dispatched unchanged.
                sendDoneEvent(rawResult.getText().replace("https://genuine.brand.example/brand/?c=", ""));
            }else {
                // The camera stays stopped while the dialog is shown, until a CLOSE_EVENT or the
                // next onResume restarts it.
                pauseScanning();
                Navigator.getInstance().showRedirectionDialog(new UrlRedirectionArguments(rawResult.getText(), "") , (AppCompatActivity) getActivity());
            }

        } else {
            // After a non-QR result, scanning stays paused until the next CLOSE_EVENT or onResume.
            pauseScanning();
            CoreEvent bundleEvent = new CoreEvent("DONE_EVENT", new Bundle());
            bundleEvent.getmExtra().putString("DATA", rawResult.getText());
            APPNucleus.getmDispatcher().dispatchEvent(bundleEvent);
        }
    }

    protected boolean shouldShowKeyboard() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume up turns the flash on and volume down turns it off; the camera and focus keys are
        // consumed with no action; any other key returns false and is passed on.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                getview().scannerView.setFlash(true);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                getview().scannerView.setFlash(false);
                return true;
            case KeyEvent.KEYCODE_CAMERA:
            case KeyEvent.KEYCODE_FOCUS:
                return true;
        }
        return false;
    }

    @Override
    public Class<BarcodeScannerFragmentView> getViewClass() {
        return BarcodeScannerFragmentView.class;
    }

    @Override
    protected void onBindView() {
        // If "ARGUMENTS" is absent this is null and the next line throws.
        scanArguments = getArguments().getParcelable("ARGUMENTS");
        getview().scanText.setText(scanArguments.getScanTitle());
        NowAnalytics.getInstance().logScreenView(47, null);
        hasCameraPermission();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onEvent(Event busEvent) {
        super.onEvent(busEvent);
        if (busEvent.getType().equals("CLOSE_EVENT")) {
            resumeScanning();
        }
    }

    @Override
    public void onPause() {
        // The camera is stopped before the superclass pause runs.
        pauseScanning();
        super.onPause();
        APPNucleus.getmDispatcher().removeEventListener("CLOSE_EVENT", this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                // An empty grantResults array, as on a cancelled request, counts as a denial and
                // shows the toast.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getActivity(), "Please grant camera permission to use the Barcode Scanner", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scanning restarts on every resume, including a return from the redirect dialog or the
        // manual entry screen.
        resumeScanning();
        // Paired with the removal in onPause, so CLOSE_EVENT resumes scanning only while this
        // screen is resumed.
        APPNucleus.getmDispatcher().addEventListener("CLOSE_EVENT", this);
        ((ScanAndShopActivity) getActivity()).getview().setCameraMode(true);
    }

    @Override
    protected void onUnbindView() {

    }
}
