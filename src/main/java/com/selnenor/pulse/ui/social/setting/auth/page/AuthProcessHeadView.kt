/*
 * Draws a three-step progress header from one status code, restyling each step's icon and label
 * and the two connecting lines. The steps are sign-in, authorize and connected. updateStatus is
 * the only entry point, and each of its branches sets all three steps and both lines. Because of
 * that, calls can come in any order and the last valid one wins. The four private stylers each set
 * background, icon, padding and text colour, so one call fully replaces a step's previous look.
 */
package com.selnenor.pulse.ui.social.setting.auth.page

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.util2.DisplayUtils
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.PageAuthSelnenorProcessBinding

class AuthProcessHeadView(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this FrameLayout.
     */
    private val binding = PageAuthSelnenorProcessBinding.inflate(
        LayoutInflater.from(context), this, true,
    )

    // Steps sign-in, authorize and connect; 3 and 6 mark a failed authorize or connect step.
    fun updateStatus(status: Int) {
        // Values outside 1 to 6 match no branch and leave the current styling unchanged.
        when(status) {
            // Only sign-in is active, and both lines stay unprocessed.
            1 -> {
                setProcessingStyle(binding.ivSignIn, binding.tvSignIn)
                setNoProcessStyle(binding.ivAuthorize, binding.tvAuthorize)
                setNoProcessStyle(binding.ivConnected, binding.tvConnected)
                binding.viewSignLine.setBackgroundResource(R.drawable.bg_auth_no_process_line)
                binding.viewAuthLine.setBackgroundResource(R.drawable.bg_auth_no_process_line)
            }
            // Sign-in is done and authorize is active, so only the first line turns processed.
            2 -> {
                setProcessedStyle(binding.ivSignIn, binding.tvSignIn)
                setProcessingStyle(binding.ivAuthorize, binding.tvAuthorize)
                setNoProcessStyle(binding.ivConnected, binding.tvConnected)
                binding.viewSignLine.setBackgroundResource(R.drawable.bg_auth_processed_line)
                binding.viewAuthLine.setBackgroundResource(R.drawable.bg_auth_no_process_line)
            }
            // Same as 2, but authorize shows failed; the second line stays unprocessed because
            // connecting never started.
            3 -> {
                setProcessedStyle(binding.ivSignIn, binding.tvSignIn)
                setFailedStyle(binding.ivAuthorize, binding.tvAuthorize)
                setNoProcessStyle(binding.ivConnected, binding.tvConnected)
                binding.viewSignLine.setBackgroundResource(R.drawable.bg_auth_processed_line)
                binding.viewAuthLine.setBackgroundResource(R.drawable.bg_auth_no_process_line)
            }
            // Both earlier steps are done and both lines are processed while connecting runs.
            4 -> {
                setProcessedStyle(binding.ivSignIn, binding.tvSignIn)
                setProcessedStyle(binding.ivAuthorize, binding.tvAuthorize)
                setProcessingStyle(binding.ivConnected, binding.tvConnected)
                binding.viewSignLine.setBackgroundResource(R.drawable.bg_auth_processed_line)
                binding.viewAuthLine.setBackgroundResource(R.drawable.bg_auth_processed_line)
            }
            // All three steps are done and both lines are processed.
            5 -> {
                setProcessedStyle(binding.ivSignIn, binding.tvSignIn)
                setProcessedStyle(binding.ivAuthorize, binding.tvAuthorize)
                setProcessedStyle(binding.ivConnected, binding.tvConnected)
                binding.viewSignLine.setBackgroundResource(R.drawable.bg_auth_processed_line)
                binding.viewAuthLine.setBackgroundResource(R.drawable.bg_auth_processed_line)
            }
            // Same as 4, but connected shows failed; both lines stay processed since authorize
            // succeeded.
            6 -> {
                setProcessedStyle(binding.ivSignIn, binding.tvSignIn)
                setProcessedStyle(binding.ivAuthorize, binding.tvAuthorize)
                setFailedStyle(binding.ivConnected, binding.tvConnected)
                binding.viewSignLine.setBackgroundResource(R.drawable.bg_auth_processed_line)
                binding.viewAuthLine.setBackgroundResource(R.drawable.bg_auth_processed_line)
            }
        }
    }



    /**
     * Gives a red label and the fail icon with 8dp padding, like the idle style, against 4dp for
     * the processed and processing styles.
     */
    private fun setFailedStyle(imageView: ImageView, textView: TextView) {
        imageView.setBackgroundResource(R.drawable.bg_auth_processed_fail)
        imageView.setImageResource(R.drawable.svg_ic_auth_fail)
        imageView.setPadding(DisplayUtils.dpToPx(8f), DisplayUtils.dpToPx(8f), DisplayUtils.dpToPx(8f), DisplayUtils.dpToPx(8f))
        textView.setTextColor(context.getColor(R.color.pulse_red))
    }

    /**
     * Gives a green check on the processed background with 4dp padding.
     */
    private fun setProcessedStyle(imageView: ImageView, textView: TextView) {
        imageView.setBackgroundResource(R.drawable.bg_auth_processed)
        imageView.setImageResource(R.drawable.svg_ic_auth_checked)
        imageView.setPadding(DisplayUtils.dpToPx(4f), DisplayUtils.dpToPx(4f), DisplayUtils.dpToPx(4f), DisplayUtils.dpToPx(4f))
        textView.setTextColor(context.getColor(R.color.pulse_green1))
    }

    /**
     * Gives the idle look: the no-process background and icon with the text3 colour.
     */
    private fun setNoProcessStyle(imageView: ImageView, textView: TextView) {
        imageView.setBackgroundResource(R.drawable.bg_auth_no_process)
        imageView.setImageResource(R.drawable.svg_ic_auth_no_process)
        imageView.setPadding(DisplayUtils.dpToPx(8f), DisplayUtils.dpToPx(8f), DisplayUtils.dpToPx(8f), DisplayUtils.dpToPx(8f))
        textView.setTextColor(context.getColor(R.color.pulse_text3))
    }

    /**
     * Differs from the processed style only in its icon, so active and finished steps share
     * background, padding and green label.
     */
    private fun setProcessingStyle(imageView: ImageView, textView: TextView) {
        imageView.setBackgroundResource(R.drawable.bg_auth_processed)
        imageView.setImageResource(R.drawable.svg_ic_auth_processing)
        imageView.setPadding(DisplayUtils.dpToPx(4f), DisplayUtils.dpToPx(4f), DisplayUtils.dpToPx(4f), DisplayUtils.dpToPx(4f))
        textView.setTextColor(context.getColor(R.color.pulse_green1))
    }

}
