/*
 * String keys: a notification tag plus extra names for music, ting_uid and the list type.
 */
package app.music.constant;

public interface NotificationExtras {
    String NOTIFICATION_TAG = "example.music.notification";
    String MUSIC = "music";
    String TING_UID = "ting_uid";
    String MUSIC_LIST_TYPE = "music_list_type";
}
