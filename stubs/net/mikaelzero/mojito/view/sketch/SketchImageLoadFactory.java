// Stand-in for Mojito's Sketch view factory (see stubs/net/mikaelzero/mojito/Mojito.java).
package net.mikaelzero.mojito.view.sketch;

import net.mikaelzero.mojito.loader.ImageViewLoadFactory;

public final class SketchImageLoadFactory implements ImageViewLoadFactory {
}
