package svg

import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.engine.Resource
import com.caverock.androidsvg.SVG
import com.calnotro.core.utils.util.LogUtil
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder

/**
 * Glide transcoder that renders a decoded SVG into a Picture and wraps it in a PictureDrawable, so
 * SvgDecoder output can be shown as a drawable.
 */
class SvgTranscoder : ResourceTranscoder<SVG, PictureDrawable> {

    override fun transcode(toTranscode: Resource<SVG>, options: com.bumptech.glide.load.Options): Resource<PictureDrawable>? {
        LogUtil.info("GLIDE_TAG", "transcode: option=${options}")
        // Any error during rendering is logged and turned into a null result instead of being
        // thrown.
        return runCatching {
            val svg = toTranscode.get()
            val p = svg.renderToPicture()
            val draw = PictureDrawable(p)
            SimpleResource(draw)
        }.onFailure {
            LogUtil.error("GLIDE_TAG", "transcode: option=${options}, error=${it}")
        }.getOrNull()
    }

}
