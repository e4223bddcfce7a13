/*
 * Shows a link preview with image, title and description for an outgoing message, built from Open
 * Graph metadata. drawOgTag is the only drawing step. Null metadata leaves the view unchanged, and
 * each part is shown or hidden on its own.
 */
package com.sendbird.uikit.internal.ui.messages

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.sendbird.android.message.OGMetaData
import com.sendbird.uikit.R
import com.sendbird.uikit.databinding.CustomSbViewMyOgTagMessageBinding
import com.sendbird.uikit.internal.ui.widgets.BaseOgTagMessageView
import com.sendbird.uikit.utils.TextUtils

internal class CustomMyOgTagMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseOgTagMessageView(context, attrs, defStyleAttr) {
    private val binding: CustomSbViewMyOgTagMessageBinding

    init {
        binding = CustomSbViewMyOgTagMessageBinding.inflate(
            LayoutInflater.from(context),
            this, true
        )
    }

    override fun drawOgTag(ogMetaData: OGMetaData?) {
        if (ogMetaData == null) return
        // The image is shown when either the secure URL or the plain URL is non-empty, and the
        // secure one is preferred.
        if (ogMetaData.ogImage != null && (!ogMetaData.ogImage?.secureUrl.isNullOrEmpty() || !ogMetaData.ogImage?.url.isNullOrEmpty())) {
            binding.ivOgImage.visibility = VISIBLE
            val url = if (!ogMetaData.ogImage?.secureUrl.isNullOrEmpty()) ogMetaData.ogImage?.secureUrl else ogMetaData.ogImage?.url
            // Glide loads a bitmap with full disk caching and shows the default drawable while
            // loading and on error. It draws into the inner content view of ivOgImage.
            Glide.with(context).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.svg_ic_default_og_tag).error(R.drawable.svg_ic_default_og_tag)
                .load(url).into(binding.ivOgImage.content)
        } else {
            binding.ivOgImage.visibility = GONE
        }
        if (TextUtils.isNotEmpty(ogMetaData.title)) {
            binding.tvOgTitle.visibility = VISIBLE
            binding.tvOgTitle.text = ogMetaData.title
        } else {
            // Without a title, the link URL fills the title field instead.
            binding.tvOgTitle.text = ogMetaData.url
        }
        if (TextUtils.isNotEmpty(ogMetaData.description)) {
            binding.tvOgDescription.visibility = VISIBLE
            binding.tvOgDescription.text = ogMetaData.description
        } else {
            // An empty or missing description hides its field.
            binding.tvOgDescription.visibility = GONE
        }
    }
}
