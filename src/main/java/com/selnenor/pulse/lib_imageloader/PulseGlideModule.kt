/*
 * Configures the app-wide Glide instance. It lets InputStream sources be decoded as SVG and
 * transcoded into PictureDrawable. It raises the memory cache and the bitmap pool to 1.2 times the
 * sizes Glide computes for the device. It also puts a 300 MB disk cache (314,572,800 bytes) under
 * imageloader/Cache in the app's internal cache directory and sets log level 6, which is
 * Log.ERROR.
 */
package com.selnenor.pulse.lib_imageloader

import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.caverock.androidsvg.SVG
import com.calnotro.core.utils.util.LogUtil
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import svg.SvgDecoder
import svg.SvgTranscoder
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import java.io.InputStream

@com.bumptech.glide.annotation.GlideModule
class PulseGlideModule: AppGlideModule() {
    // 解析网络图片或者本地图片的SVG
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        LogUtil.i("GLIDE_TAG", "registerComponents")
        // append places the SVG decoder after the InputStream decoders already registered, so
        // those are tried first. The transcoder then turns a decoded SVG into a PictureDrawable.
        registry.register(SVG::class.java, PictureDrawable::class.java, SvgTranscoder())
            .append(InputStream::class.java, SVG::class.java, SvgDecoder())
    }

    // 动态设置内存缓存
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val calculator = MemorySizeCalculator.Builder(context).build()
        val defaultMemoryCache = calculator.getMemoryCacheSize()
        val defaultBitmapPoolSize = calculator.getBitmapPoolSize()
        // 内存缓存
        val customMemoryCacheSize = (1.2 * defaultMemoryCache).toLong()
        // For example, a computed 100 MB memory cache becomes 120 MB here; the bitmap pool below
        // is scaled by the same 1.2 factor.
        builder.setMemoryCache(LruResourceCache(customMemoryCacheSize))
        // Bitmap 池
        val customBitmapPoolSize = (1.2 * defaultBitmapPoolSize).toLong()
        builder.setBitmapPool(LruBitmapPool(customBitmapPoolSize))
        // 磁盘缓存
        builder.setDiskCache(InternalCacheDiskCacheFactory(context,
            "imageloader/Cache", (300 * 1024 * 1024).toLong()))
        // 日志级别
        builder.setLogLevel(6)
    }
}
