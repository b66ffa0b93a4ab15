/*
 * Holds one key string, exposed as SCAN_MUSIC.
 */
package app.music.constant;

public interface ScanConstants {
    String SCAN_MUSIC = "scan_music";
}
