/*
 * Scans a QR code either live through the camera, driven by a CaptureManager bound to the scanner
 * view, or from an image picked from the album. A picked image is decoded into text that goes back
 * to the caller as a SCAN_RESULT extra with RESULT_OK. onCreate wires the manager and starts
 * camera decoding, and the lifecycle callbacks forward to it. Picking an image pauses the camera
 * and decodes the bitmap on an IO coroutine. Back on the main thread, the activity then either
 * finishes with the result or resumes the camera and shows an invalid-code message. The decoding
 * flag stops onResume from restarting the camera while a picked image is still being decoded.
 */
package com.selnenor.pulse.ui.common

import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.journeyapps.barcodescanner.CaptureManager
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.pictureselector.PictureInfo
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.CaptureAppcompatBinding
import com.selnenor.pulse.ui.base.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import numeric.onClick
import app.picker2.PictureSelectCallback
import app.picker2.PictureSelectHelper
import com.google.zxing.qrcode.QRCodeReader
import app.ui.SnackbarHelper

@NBSInstrumented class CaptureActivity : BaseActivity() {

    private lateinit var binding: CaptureAppcompatBinding
    private var capture: CaptureManager? = null
    /**
     * Local record of the torch state; toggleFlash flips it first and then derives the torch call,
     * label and icon from the new value.
     */
    private var flashOn = false
    /**
     * True from the start of decodePicture until a result or a failure; while it is true, onResume
     * skips capture?.onResume().
     */
    private var decoding = false
    /**
     * Main-looper handler for the delayed tips; onDestroy removes all of its callbacks so showTips
     * cannot touch the binding after the activity is gone.
     */
    private val handler2 = Handler(Looper.getMainLooper())

    private fun setupClickListeners() {
        binding.llFlight.onClick { toggleFlash() }
        binding.llAlbum.onClick { openAlbum() }
    }

    private fun openAlbum() {
        PictureSelectHelper.selectImageDefault(this, object : PictureSelectCallback {
            override fun onResult(info: PictureInfo?) {
                decodePicture(info)
            }

            override fun onCancel() = Unit
        })
    }

    /**
     * Failure path: the decoding flag is cleared and camera scanning is resumed, so the user can
     * scan live again or pick another image.
     */
    private fun showInvalidQrCode() {
        dismissLoading()
        decoding = false
        capture?.onResume()
        SnackbarHelper.builderForActivity(this).showInfoRes(R.string.pulse_invalid_qr_code)
    }

    private fun finishWithResult(result: com.google.zxing.Result) {
        dismissLoading()
        decoding = false
        // The action string and the SCAN_RESULT key follow the ZXing scan-intent convention, so
        // callers can read the result the same way as a camera scan.
        val intent = Intent("com.google.zxing.client.android.SCAN")
        intent.putExtra("SCAN_RESULT", result.text)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun decodePicture(pictureInfo: PictureInfo?) {
        // If nothing was picked, the method returns before any state changes, so the camera keeps
        // scanning.
        if (pictureInfo == null) return
        decoding = true
        showLoading()
        // Pausing the camera keeps a live scan from producing a second result while the picked
        // image is decoded.
        capture?.onPause()

        CoroutineScope(Dispatchers.IO).launch {
            try {
                // A file that cannot be decoded throws here when the result is assigned to a
                // non-null Bitmap, and that exception reaches the catch below.
                val bitmap: Bitmap = NBSBitmapFactoryInstrumentation.decodeFile(pictureInfo.selectResultPath)
                // getPixels fills the array row by row with a stride equal to the width; a
                // 1080×1920 image needs 2,073,600 ints.
                val intArray = IntArray(bitmap.width * bitmap.height);
                bitmap.getPixels(intArray,0,bitmap.width,0,0,bitmap.width,bitmap.height);
                val source = RGBLuminanceSource(bitmap.width, bitmap.height, intArray)
                val binaryBitmap = BinaryBitmap(HybridBinarizer(source))
                // TRY_HARDER spends more time searching the image; if no QR code is found, an
                // exception is thrown and handled by the catch.
                val result = QRCodeReader().decode(
                    binaryBitmap,
                    mapOf(
                        DecodeHintType.CHARACTER_SET to "utf-8",
                        DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE),
                        DecodeHintType.TRY_HARDER to true
                    )
                )
                // The result handling switches to the main thread because it updates views and
                // finishes the activity.
                withContext(Dispatchers.Main) { finishWithResult(result!!) }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) { showInvalidQrCode() }
            }
        }
    }

    private fun hideStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // API 30 and later hide the status bar through the insets controller; older versions
            // use the deprecated fullscreen flag.
            window.decorView.windowInsetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        }
    }

    private fun showTips() {
        binding.tvTips.visibility = View.VISIBLE
    }

    private fun releaseResources() {
    }

    private fun toggleFlash() {
        // Any exception from the torch calls or view updates is swallowed here.
        runCatching {
            flashOn = !flashOn
            if (flashOn) binding.zxingBarcodeScanner.setTorchOn()
            else binding.zxingBarcodeScanner.setTorchOff()
            // The label names the action the next tap performs: with the torch on it shows
            // pulse_touch_off.
            binding.tvFlash.text =
                if (flashOn) getString(R.string.pulse_touch_off) else getString(R.string.pulse_touch_on)
            binding.ivFlash.setImageResource(
                if (flashOn) R.drawable.svg_ic_light_on else R.drawable.svg_ic_light_off
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        hideStatusBar()
        super.onCreate(savedInstanceState)
        binding = CaptureAppcompatBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        binding.ivBack.onClick { finish() }
        // Hides the scanner library's built-in status text overlay.
        binding.zxingBarcodeScanner.getStatusView().visibility = View.GONE
        capture = CaptureManager(this, binding.zxingBarcodeScanner)
        // The manager reads its scan options from the launch intent and from any saved state, then
        // starts camera decoding; camera results are returned by the manager itself.
        capture?.initializeFromIntent(intent, savedInstanceState)
        capture?.decode()
        // The tips appear 6000 ms after creation, unless the activity is destroyed first.
        handler2.postDelayed({ showTips() }, 6000)
        setupClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        handler2.removeCallbacksAndMessages(null)
        capture?.onDestroy()
        releaseResources()
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The scanner view gets the first chance to handle the key; otherwise the default handling
        // applies.
        return binding.zxingBarcodeScanner.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        capture?.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (!decoding) capture?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the manager store its own state so initializeFromIntent can restore it from
        // savedInstanceState.
        capture?.onSaveInstanceState(outState)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object
}
