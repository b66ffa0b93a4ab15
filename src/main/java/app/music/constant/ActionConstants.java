/*
 * Intent action strings: the system volume-change broadcast and a stop action.
 */
package app.music.constant;

public interface ActionConstants {
    String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";//系统音量监听
    String STOP_ACTION = "example.music.ACTION_STOP";
}
