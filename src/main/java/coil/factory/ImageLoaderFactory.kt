package coil.factory

import coil.ImageLoader

/**
 * A factory to create [ImageLoader] instances.
 */
fun interface ImageLoaderFactory {

    /**
     * A fun interface, so a lambda can supply the loader.
     */
    fun newImageLoader(): ImageLoader
}
