package app.animation

import com.facebook.common.executors.g_2
import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl
import com.facebook.imagepipeline.animated.factory.AnimatedFactory
import i8.d_2
import j8.m_2
import l8.o_2
import java.util.concurrent.ExecutorService

object AnimatedFactoryProvider {

    @JvmStatic
    fun createAnimatedFactory(
        platformBitmapFactory: d_2,
        pools: o_2,
        drawableFactory: m_2,
        isWebpEnabled: Boolean,
        isWebpSupportedByPlatform: Boolean,
        webpSimpleBitmapConfig: Int,
        banSize: Int,
        executorService: ExecutorService
    ): AnimatedFactory? {
        // Once a factory is built, later calls return it and ignore their arguments. A failed
        // build leaves both fields unset, so the next call tries again.
        if (!sInitialized) {
            try {
                val clazz = AnimatedFactoryV2Impl::class.java
                // The types must match the constructor's declared signature in order. Otherwise
                // getConstructor throws, and the factory stays null.
                val parameters: Array<Class<*>> = arrayOf<Class<*>>(
                    d_2::class.java,
                    o_2::class.java,
                    m_2::class.java,
                    java.lang.Boolean.TYPE,
                    java.lang.Boolean.TYPE,
                    Integer.TYPE,
                    Integer.TYPE,
                    g_2::class.java
                )
                // newInstance unboxes the Boolean and Int arguments to the primitive parameters
                // named by Boolean.TYPE and Integer.TYPE.
                sAnimatedFactory = clazz.getConstructor(*parameters).newInstance(
                    platformBitmapFactory,
                    pools,
                    drawableFactory,
                    isWebpEnabled,
                    isWebpSupportedByPlatform,
                    webpSimpleBitmapConfig,
                    banSize,
                    executorService
                ) as AnimatedFactory
            } catch (th: Throwable) {
                // The factory stays unset when the implementation can't be created.
            }
            if (sAnimatedFactory != null) {
                sInitialized = true
            }
        }
        return sAnimatedFactory
    }

    private var sInitialized = false
    private var sAnimatedFactory: AnimatedFactory? = null
}
