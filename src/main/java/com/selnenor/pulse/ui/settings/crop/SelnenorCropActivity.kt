/*
 * Receives the crop size, source and destination through the extras that startCrop writes, then
 * decodes the source downsampled into the crop view. Confirm writes the cut as JPEG at quality 90
 * and returns RESULT_OK with the destination and its size. Back and close return RESULT_CANCELED.
 * A read, crop or write failure returns Crop.RESULT_CROP_ERROR with the throwable in
 * Crop.EXTRA_ERROR, and every path finishes the activity.
 */
package com.selnenor.pulse.ui.settings.crop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.luck.picture.lib.config.Crop
import com.selnenor.pulse.databinding.ActivityCropPhotoBinding

/**
 * The crop screen of the picture picker: shows the picked picture behind a crop window of the
 * asked size and, on confirm, writes the cropped part as JPEG to the destination. The result
 * carries the destination the way the picker reads it (Crop.getOutput).
 */
class SelnenorCropActivity : AppCompatActivity() {

    companion object {
        private const val KEY_CROP_X = "key_crop_x"
        private const val KEY_CROP_Y = "key_crop_y"
        private const val KEY_SOURCE = "key_source_uri"
        private const val KEY_DESTINATION = "key_destination_uri"
        // Pictures are decoded at most this many pixels on their longer side.
        private const val MAX_SIDE = 2048

        @JvmStatic
        fun startCrop(fragment: Fragment, cropX: Float, cropY: Float, source: Uri, destination: Uri, requestCode: Int) {
            // The result comes back to the fragment's onActivityResult under requestCode.
            val intent = Intent(fragment.requireContext(), SelnenorCropActivity::class.java)
                .putExtra(KEY_CROP_X, cropX)
                .putExtra(KEY_CROP_Y, cropY)
                .putExtra(KEY_SOURCE, source)
                .putExtra(KEY_DESTINATION, destination)
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    private lateinit var binding: ActivityCropPhotoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCropPhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val source: Uri? = intent.getParcelableExtra(KEY_SOURCE)
        val destination: Uri? = intent.getParcelableExtra(KEY_DESTINATION)
        // A missing size extra reads as 0f.
        binding.pcvCrop.setCropSize(intent.getFloatExtra(KEY_CROP_X, 0f), intent.getFloatExtra(KEY_CROP_Y, 0f))
        val bitmap = source?.let { decode(it) }
        // An unreadable source and a missing destination both end as a crop error, before any
        // button is wired.
        if (bitmap == null || destination == null) {
            fail(IllegalArgumentException("cannot read $source"))
            return
        }
        binding.pcvCrop.setImageBitmap(bitmap)
        binding.ivBack.setOnClickListener { cancel() }
        binding.ivClose.setOnClickListener { cancel() }
        binding.btnConfirm.setOnClickListener { confirm(destination) }
    }

    private fun decode(uri: Uri): Bitmap? = runCatching {
        // The first pass reads only the dimensions and allocates no pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // The stream is opened a second time below because this pass has consumed it.
        contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        // The sample doubles until the longer side fits. For 5000x3000: 5000 > 2048 gives 2, 2500
        // > 2048 gives 4, and 1250 stops, so the result is about 1250x750. Unknown bounds (-1)
        // keep the sample at 1.
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        // A null stream, a failed decode or any thrown exception all give null, through
        // runCatching.
        contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
    }.getOrNull()

    private fun confirm(destination: Uri) {
        // fail returns Unit, so return fail(...) reports the error and leaves confirm.
        val cropped = binding.pcvCrop.crop() ?: return fail(IllegalStateException("nothing to crop"))
        val written = runCatching {
            // A null output stream or a false result from compress both leave written false.
            contentResolver.openOutputStream(destination)?.use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) } == true
        }.getOrElse { return fail(it) }
        if (!written) return fail(IllegalStateException("cannot write $destination"))
        setResult(
            Activity.RESULT_OK, Intent()
                .putExtra(MediaOutput.KEY, destination)
                .putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, cropped.width)
                .putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, cropped.height)
                .putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, cropped.width.toFloat() / cropped.height)
        )
        finish()
    }

    private fun cancel() {
        // Adds no intent, so the caller gets RESULT_CANCELED with null data.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun fail(error: Throwable) {
        setResult(Crop.RESULT_CROP_ERROR, Intent().putExtra(Crop.EXTRA_ERROR, error))
        finish()
    }

    // The extra Crop.getOutput reads first.
    private object MediaOutput {
        /**
         * The result carries the destination under this MediaStore key.
         */
        const val KEY = android.provider.MediaStore.EXTRA_OUTPUT
    }
}
