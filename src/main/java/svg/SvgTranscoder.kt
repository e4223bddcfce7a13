package svg

import android.graphics.drawable.PictureDrawable
import b5.k_2
import com.bumptech.glide.load.engine.Resource
import com.caverock.androidsvg.SVG
import com.calnotro.core.utils.util.LogUtil
import h5.e_2

class SvgTranscoder : e_2<SVG, PictureDrawable> {

    override fun a(toTranscode: Resource<SVG>, options: v4.e_2): Resource<PictureDrawable>? {
        LogUtil.info("GLIDE_TAG", "transcode: option=${options}")
        // Any error from reading the resource, rendering the picture or wrapping it is logged, and
        // null is returned instead.
        return runCatching {
            val svg = toTranscode.get()
            val p = svg.renderToPicture()
            val draw = PictureDrawable(p)
            k_2(draw)
        }.onFailure {
            LogUtil.error("GLIDE_TAG", "transcode: option=${options}, error=${it}")
        }.getOrNull()
    }

}
