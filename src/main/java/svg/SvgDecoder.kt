/*
 * Glide decoder that parses any InputStream into an AndroidSVG SVG; handles accepts every source,
 * and decode ignores width and height, logging parse errors and returning null.
 */
package svg

import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.engine.Resource
import com.caverock.androidsvg.SVG
import com.calnotro.core.utils.util.LogUtil
import java.io.InputStream
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder

class SvgDecoder : ResourceDecoder<InputStream, SVG> {

    override fun handles(source: InputStream, options: Options): Boolean {
        LogUtil.info("GLIDE_TAG", "handle option=${options}")
        return true
    }

    override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<SVG>? {
        LogUtil.info("GLIDE_TAG", "decode option=${options}")
        return runCatching {
            SimpleResource(SVG.getFromInputStream(source))
        }.onFailure {
            LogUtil.error("GLIDE_TAG", "decode option=${options}, error=${it}")
        }.getOrNull()
    }

}
