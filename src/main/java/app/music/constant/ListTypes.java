/*
 * Integer codes distinguishing no list, the local list and a playlist.
 */
package app.music.constant;

public interface ListTypes {
    int LIST_TYPE_NONE = 0;
    int LIST_TYPE_LOCAL = 1;
    int LIST_TYPE_PLAYLIST = 2;
}
