package app.resources;

/**
 * An empty placeholder class.
 */
public class PlaceholderHolder {
}
