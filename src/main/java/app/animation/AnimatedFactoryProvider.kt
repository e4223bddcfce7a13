/*
 * Creates an AnimatedFactory on first use by reflectively calling the constructor of
 * AnimatedFactoryV2Impl, then hands back that same instance on later calls. The object keeps two
 * fields: the factory and a flag that is set only after a successful build. Any failure while
 * looking up or running the constructor is caught, and the result stays null. Because the flag
 * stays false in that case, the next call tries again.
 */
package app.animation

import com.facebook.common.executors.SerialExecutorService
import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl
import com.facebook.imagepipeline.animated.factory.AnimatedFactory
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory
import com.facebook.imagepipeline.cache.CountingMemoryCache
import com.facebook.imagepipeline.core.ExecutorSupplier
import java.util.concurrent.ExecutorService

object AnimatedFactoryProvider {

    @JvmStatic
    fun createAnimatedFactory(
        platformBitmapFactory: PlatformBitmapFactory,
        pools: ExecutorSupplier,
        drawableFactory: CountingMemoryCache<*, *>,
        isWebpEnabled: Boolean,
        isWebpSupportedByPlatform: Boolean,
        webpSimpleBitmapConfig: Int,
        banSize: Int,
        executorService: ExecutorService
    ): AnimatedFactory? {
        // Once a factory exists, this block is skipped, so the arguments of later calls are
        // ignored.
        if (!sInitialized) {
            try {
                val clazz = AnimatedFactoryV2Impl::class.java
                // getConstructor needs these types in exactly the constructor's declared order.
                // Boolean.TYPE and Integer.TYPE select primitive boolean and int parameters, and
                // newInstance unboxes the Kotlin values passed for them.
                val parameters: Array<Class<*>> = arrayOf<Class<*>>(
                    PlatformBitmapFactory::class.java,
                    ExecutorSupplier::class.java,
                    CountingMemoryCache::class.java,
                    java.lang.Boolean.TYPE,
                    java.lang.Boolean.TYPE,
                    Integer.TYPE,
                    Integer.TYPE,
                    SerialExecutorService::class.java
                )
                // Any exception from the lookup, from argument conversion or from the constructor
                // itself lands in the catch below, leaving the factory null.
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
            // Only a non-null factory marks the provider as initialized.
            if (sAnimatedFactory != null) {
                sInitialized = true
            }
        }
        return sAnimatedFactory
    }

    /**
     * Set once and never cleared, so a built factory is kept for the life of the process.
     */
    private var sInitialized = false
    private var sAnimatedFactory: AnimatedFactory? = null
}
