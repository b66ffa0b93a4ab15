/*
 * Exposes one integer resource id through a nested, non-instantiable constant holder.
 */
package app.resources;

/**
 * Holds resource id constants.
 */
public final class ResourceIds {
    private ResourceIds() {}

    public static final class Id {
        public static final int resourceId = 2131820644;

        private Id() {}
    }
}
