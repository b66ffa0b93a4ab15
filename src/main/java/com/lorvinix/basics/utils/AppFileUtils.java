package com.lorvinix.basics.utils;

import g.g.a.d.b0;
import g.g.a.d.d_2;
import g.g.a.d.u0;

import java.io.File;

/**
 * Every directory path is built once, when the class loads. Each getter returns an empty string,
 * never null, when b0.l rejects the path.
 */
public class AppFileUtils {

    public static String rootDir;
    public static String imageDir;
    public static String videoDir;
    public static String fileDir;
    public static String audioDir;

    static {
        // rootDir has no trailing separator. The four sub directories built from it below each end
        // with one, so a file name can be appended directly.
        rootDir   = u0.g() + File.separator
                + d_2.l();

        imageDir = rootDir + File.separator + "image" +   File.separator;
        videoDir = rootDir + File.separator + "video" +   File.separator;
        fileDir  = rootDir + File.separator + "file" +   File.separator;
        audioDir = rootDir + File.separator + "audio" +   File.separator;
    }

    public static String getAppAudioFileCacheDir() {
        if (b0.l(audioDir)) {
            return audioDir;
        }
        return "";
    }
    /**
     * App根目录
     */
    public static String getAppCacheRootDir() {
        if (b0.l(rootDir)) {
            return rootDir;
        }
        return "";
    }

    public static String getAppFileCacheDir() {
        if (b0.l(fileDir)) {
            return fileDir;
        }
        return "";
    }

    public static String getAppImageCacheDir() {
        if (b0.l(imageDir)) {
            return imageDir;
        }
        return "";
    }

    public static String getAppVideoCacheDir() {
        if (b0.l(videoDir)) {
            return videoDir;
        }
        return "";
    }
}
