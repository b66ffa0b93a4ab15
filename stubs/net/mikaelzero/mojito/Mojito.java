// Stand-in for the Mojito image viewer (net.mikaelzero.mojito), which no registry here serves:
// only the members the app calls. It keeps the loaders that the viewer would use.
package net.mikaelzero.mojito;

import net.mikaelzero.mojito.loader.ImageLoader;
import net.mikaelzero.mojito.loader.ImageViewLoadFactory;

public final class Mojito {
    private static ImageLoader imageLoader;
    private static ImageViewLoadFactory imageViewLoadFactory;

    private Mojito() {
    }

    public static void initialize(ImageLoader loader, ImageViewLoadFactory factory) {
        imageLoader = loader;
        imageViewLoadFactory = factory;
    }
}
