// Stand-in for Mojito's image loader type (see stubs/net/mikaelzero/mojito/Mojito.java).
package net.mikaelzero.mojito.loader;

/**
 * Declares no methods here, while Mojito's ImageLoader declares the loading calls its viewer
 * makes.
 */
public interface ImageLoader {
}
