/*
 * A barcode-scanning screen built on zxing-android-embedded's CaptureManager. onCreate binds the
 * manager to the layout's scanner view, configures it from the launching intent and saved state,
 * and starts a single decode. Each lifecycle callback then forwards to the manager after the
 * superclass call, so the manager can start and stop the camera and keep its state.
 */
package com.mitano.m2m.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.mitano.m2m.R
import com.mitano.m2m.databinding.ActivityScanPowerBankBinding
import com.journeyapps.barcodescanner.CaptureManager

/**
 * Camera screen of the user center's scan: reads a cabinet code and hands it back to the caller's
 * scan launcher.
 */
class ScanPowerBankActivity : BaseActivity() {
    lateinit var binding: ActivityScanPowerBankBinding
    lateinit var capture: CaptureManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_power_bank)
        // The toolbar callback only finishes the screen, so no scan result is returned.
        binding.tbView.setItemOnClickCallBack { finish() }
        capture = CaptureManager(this, binding.barcodeScanner)
        capture.initializeFromIntent(intent, savedInstanceState)
        capture.decode()
    }

    override fun onResume() {
        super.onResume()
        capture.onResume()
    }

    override fun onPause() {
        super.onPause()
        capture.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        capture.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture.onSaveInstanceState(outState)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
