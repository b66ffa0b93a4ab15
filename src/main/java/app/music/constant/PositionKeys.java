/*
 * Key strings for saving a pager index and the scroll position and offset of both the local music
 * list and the playlist.
 */
package app.music.constant;

public interface PositionKeys {
    String VIEW_PAGER_INDEX = "view_pager_index";
    String LOCAL_MUSIC_POSITION = "local_music_position";
    String LOCAL_MUSIC_OFFSET = "local_music_offset";
    String PLAYLIST_POSITION = "playlist_position";
    String PLAYLIST_OFFSET = "playlist_offset";
}
