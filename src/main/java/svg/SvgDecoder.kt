package svg

import b5.k_2
import com.bumptech.glide.load.engine.Resource
import com.caverock.androidsvg.SVG
import com.calnotro.core.utils.util.LogUtil
import java.io.InputStream
import v4.e_2
import v4.f_2

/**
 * Every failure on this path is logged and turned into a null result rather than thrown.
 */
class SvgDecoder : f_2<InputStream, SVG> {

    override fun a(source: InputStream, options: e_2): Boolean {
        LogUtil.info("GLIDE_TAG", "handle option=${options}")
        return true
    }

    override fun b(source: InputStream, width: Int, height: Int, options: e_2): Resource<SVG>? {
        LogUtil.info("GLIDE_TAG", "decode option=${options}")
        // A stream that SVG cannot parse is logged and yields null instead of an exception.
        return runCatching {
            k_2(SVG.getFromInputStream(source))
        }.onFailure {
            LogUtil.error("GLIDE_TAG", "decode option=${options}, error=${it}")
        }.getOrNull()
    }

}
