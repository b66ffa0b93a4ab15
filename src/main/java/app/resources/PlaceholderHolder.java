package app.resources;

/**
 * Boş yer tutucu sınıf.
 */
public class PlaceholderHolder {
}
