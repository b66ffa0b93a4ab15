package coil.factory

/**
 * A factory to create [ImageLoader] instances.
 */
fun interface ImageLoaderFactory {

    /**
     * A fun interface, so a lambda can supply the loader.
     */
    fun newImageLoader(): ImageLoader
}
