// Stand-in for Mojito's Glide loader (see stubs/net/mikaelzero/mojito/Mojito.java).
package net.mikaelzero.mojito.loader.glide;

import android.content.Context;

import net.mikaelzero.mojito.loader.ImageLoader;

/**
 * Loads no image here, while Mojito's real loader fetches pictures through Glide; this one only
 * holds the application context.
 */
public final class GlideImageLoader implements ImageLoader {
    private final Context context;

    private GlideImageLoader(Context context) {
        this.context = context;
    }

    public static GlideImageLoader with(Context context) {
        return new GlideImageLoader(context.getApplicationContext());
    }
}
