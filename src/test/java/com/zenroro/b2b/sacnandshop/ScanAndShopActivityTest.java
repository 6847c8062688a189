/*
 * Checks that Scan and Shop looks up a product from a barcode, whether the code comes from the
 * scanner fragment or is typed by hand. An unknown code must instead show the shared error text
 * and leave the product name empty. open starts the activity with the arguments a link passes and
 * idles the main looper, so the scanner fragment is in the content frame before the tests reach
 * it. Scans are injected by calling handleResult with a ZXing Result, so no camera is involved.
 */
package com.zenroro.b2b.sacnandshop;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.nnnow.arvind.R;
import com.zenroro.b2b.sacnandshop.barcode.BarcodeScannerFragment;
import com.zenroro.b2b.shopastore.StoresTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class ScanAndShopActivityTest extends StoresTestBase {

    /** As the app's links open it (UrlRedirectionManager's SCAN_AND_SHOP). */
    private ScanAndShopActivity open() {
        Intent intent = new Intent(app, ScanAndShopActivity.class).putExtra("ARGUMENTS",
                new ScanAndShopArguments("Scan and Shop", "Point the camera at a barcode", "Type the barcode", false, false));
        ScanAndShopActivity activity = Robolectric.buildActivity(ScanAndShopActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS); // the scanner opens a moment after the screen
        return activity;
    }

    @Test
    public void aScannedBarcodeLoadsItsProduct() {
        ScanAndShopActivity activity = open();
        BarcodeScannerFragment scanner = (BarcodeScannerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Raw bytes and result points are left null; only the code text and its format are given.
        scanner.handleResult(new Result("AR1001-M", null, null, BarcodeFormat.EAN_13));
        // product_name may not exist until the product view is shown, so the poll checks for the
        // view before reading its text.
        waitFor(() -> activity.findViewById(R.id.product_name) != null
                && ((TextView) activity.findViewById(R.id.product_name)).getText().length() > 0);
        assertEquals("Slim Fit Oxford Shirt", ((TextView) activity.findViewById(R.id.product_name)).getText().toString());
    }

    @Test
    public void aTypedBarcodeLoadsItsProduct() {
        ScanAndShopActivity activity = open();
        // Typed entry starts from the scan_manual button; the search field and go button are then
        // used.
        click(activity.findViewById(R.id.scan_manual));
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS); // the keyboard opens
        ((EditText) activity.findViewById(R.id.search_edit_text)).setText("AR1002-S");
        click(activity.findViewById(R.id.search_go_button));
        waitFor(() -> activity.findViewById(R.id.product_name) != null
                && ((TextView) activity.findViewById(R.id.product_name)).getText().length() > 0);
        // The scanned and the typed code are different sizes of the same family and are expected
        // to give the same product name.
        assertEquals("Slim Fit Oxford Shirt", ((TextView) activity.findViewById(R.id.product_name)).getText().toString());
    }

    @Test
    public void anUnknownBarcodeShowsTheErrorAndNoProduct() {
        ScanAndShopActivity activity = open();
        BarcodeScannerFragment scanner = (BarcodeScannerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        scanner.handleResult(new Result("0000000000000", null, null, BarcodeFormat.EAN_13));
        TextView error = activity.findViewById(R.id.server_error);
        waitFor(() -> error.getText().length() > 0);
        assertEquals("Sorry! something went wrong. Please try again.", error.getText().toString());
        // The product name view is present yet empty, so a failed lookup shows no product.
        assertEquals("", ((TextView) activity.findViewById(R.id.product_name)).getText().toString());
    }
}
