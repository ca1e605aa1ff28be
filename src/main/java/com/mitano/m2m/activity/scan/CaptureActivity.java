/*
 * Hosts an embedded ZXing barcode scanner: it inflates the scanner layout, lets a CaptureManager
 * configure and start decoding from the launching intent, and forwards each lifecycle, key and
 * permission callback to that manager or view so the camera follows the activity's state.
 */
package com.mitano.m2m.activity.scan;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.mitano.m2m.R;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class CaptureActivity extends Activity {

    /**
     * Created in onCreate, so every other callback assumes onCreate has run.
     */
    private CaptureManager captureManager;
    private DecoratedBarcodeView barcodeView;


    /**
     * Override to use a different layout.
     *
     * @return the DecoratedBarcodeView
     */
    protected DecoratedBarcodeView initBarcodeView() {
        setContentView(R.layout.code_capture);
        return findViewById(R.id.zxing_barcode_scanner);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        barcodeView = initBarcodeView();

        captureManager = new CaptureManager(this, barcodeView);
        // Reads the scan options carried by the launching intent and restores any saved scanner
        // state before decoding begins.
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets the first chance to consume the key, and the activity handles it
        // only when the view returns false.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }
}
