// Stand-in for Mojito's image view factory type (see stubs/net/mikaelzero/mojito/Mojito.java).
package net.mikaelzero.mojito.loader;

/**
 * Declares no methods here, while Mojito's factory declares the calls that create its image views.
 */
public interface ImageViewLoadFactory {
}
