// Stand-in for the Giphy UI SDK (not served). There is no Giphy service here: the picker shows no GIFs, so
// nothing can be selected; closing it reports a dismissal.
package com.giphy.sdk.ui.views

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.GPHSettings

class GiphyDialogFragment : DialogFragment() {

    interface GifSelectionListener {
        fun onGifSelected(media: Media, searchTerm: String?, selectedContentType: GPHContentType)

        fun onDismissed(selectedContentType: GPHContentType)
    }

    var gifSelectionListener: GifSelectionListener? = null
    private var settings: GPHSettings = GPHSettings()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        gifSelectionListener?.onDismissed(settings.selectedContentType)
    }

    companion object {
        fun newInstance(settings: GPHSettings, apiKey: String? = null): GiphyDialogFragment =
            GiphyDialogFragment().apply {
                this.settings = settings
                arguments = Bundle().apply { putString("gph_api_key", apiKey) }
            }
    }
}
