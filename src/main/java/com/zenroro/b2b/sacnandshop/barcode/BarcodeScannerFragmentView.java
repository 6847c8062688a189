/*
 * Holds the camera scanner widgets and starts and stops the camera for the scanner fragment. The
 * paused flag records the last request: pauseScanning sets it and stops the camera, and
 * startScanning clears it and starts the camera. If starting throws, startScanning posts a retry
 * that runs only while the flag is still clear. init centres a square overlay image on the
 * display, marks the camera option selected and styles the viewfinder. Tapping the manual option
 * dispatches LAUNCH_SCAN_MANUAL.
 */
package com.zenroro.b2b.sacnandshop.barcode;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.nnnow.arvind.R;
import com.zenroro.b2b.views.BaseView;
import com.zenroro.b2b.views.CustomTextView;

import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.core.events.CoreEvent;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class BarcodeScannerFragmentView extends BaseView {

    @BindView(R.id.scanner_view)
    ZXingScannerView scannerView;
    @BindView(R.id.scan_image)
    AppCompatImageView scanImage;

    private ScanOptionView scanOptions;
    @BindView(R.id.scan_option_holder)
    View scanHolder;
    private boolean started;
    /**
     * True from pauseScanning until the next startScanning; while it is true, any pending retry
     * does nothing.
     */
    private boolean paused;
    @BindView(R.id.scan_text)
    CustomTextView scanText;

    /**
     * A retry that was posted before a pause is skipped once paused is set.
     */
    private void restartScanner() {
        if (!paused) {
            startScanning();
        }
    }

    /**
     * Centres a width-by-width overlay on the full display. For example, on a 1080x1920 display
     * with width 600, left = (1080-600)/2 = 240 and top = (1920-600)/2 = 660, so the image gets
     * margins 240 and 660 and a size of 600x600.
     */
    void sizeScanFrame(int width) {
        // The default display's size is used, not the size of this view.
        Display display = ((WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int left = (size.x - width) / 2;
        int top = (size.y - width) / 2;
        Rect frameRect = new Rect(left,
                top,
                left + width,
                top + width);
        ViewGroup.MarginLayoutParams marginLayout = (ViewGroup.MarginLayoutParams) scanImage.getLayoutParams();
        marginLayout.topMargin = frameRect.top;
        marginLayout.leftMargin = frameRect.left;
        marginLayout.width = width;
        marginLayout.height = width;
        scanImage.setLayoutParams(marginLayout);
    }

    public void pauseScanning() {
        paused = true;
        scannerView.stopCamera();
    }

    @Override
    protected int getLayout() {
        return R.layout.scan_and_shop_fragment_layout;
    }

    public void startScanning() {
        // paused is cleared before the attempt so that a failed start can still retry.
        paused = false;
        try {
            scannerView.startCamera();
            started = true;
        } catch (Exception e) {
            // camera could not be started yet; try again on the next loop pass
            final BarcodeScannerFragmentView scanView = this;
            // Each failure posts one retry to the view's queue, which calls startScanning again,
            // so retries continue until the camera starts or a pause sets paused.
            this.view.post(() -> scanView.restartScanner());
        }

    }

    @Override
    protected void init() {
        super.init();
        scanOptions = new ScanOptionView(scanHolder);
        scannerView.setBorderColor(0);
        scannerView.setLaserColor(ContextCompat.getColor(view.getContext(), R.color.colorAccent));
        scannerView.setSquareViewFinder(true);
        scanOptions.cameraImage.setSelected(true);
        scanOptions.cameraText.setSelected(true);
        sizeScanFrame(APPNucleus.getScanFocusSize());
    }

    /**
     * The generated binding attaches this to the scan_manual option.
     */
    @OnClick
    void onClick() {
        APPNucleus.getmDispatcher().dispatchEvent(new CoreEvent("LAUNCH_SCAN_MANUAL", null));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        scanOptions.onDestroyView();
        // The field is nulled after teardown, so any later use of scanOptions would throw.
        scanOptions = null;
    }
}
