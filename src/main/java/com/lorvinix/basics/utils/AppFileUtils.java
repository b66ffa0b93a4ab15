/*
 * Builds the app's storage layout on external storage: a root folder named after the package, with
 * image, video, file and audio subfolders under it. The static block only computes path strings.
 * Each getter creates its folder through FileUtils.createOrExistsDir when called and hands back
 * the path, so nothing is written to disk until a getter runs.
 */
package com.lorvinix.basics.utils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SDCardUtils;

import java.io.File;

/**
 * Every directory path is built once, when the class loads. Each getter returns an empty string,
 * never null, when FileUtils.createOrExistsDir cannot create the directory.
 */
public class AppFileUtils {

    /**
     * The fields are public and non-final, and each getter reads its field on every call.
     * Reassigning one therefore changes where later calls create folders and which path they
     * return. rootDir has no trailing separator, while the four subfolder paths end with one.
     */
    public static String rootDir;
    public static String imageDir;
    public static String videoDir;
    public static String fileDir;
    public static String audioDir;

    static {
        // Example: with an SD path of /sdcard and package name p, rootDir is /sdcard/p and
        // imageDir is /sdcard/p/image/.
        rootDir   = SDCardUtils.getSDCardPathByEnvironment() + File.separator
                + AppUtils.getAppPackageName();

        imageDir = rootDir + File.separator + "image" +   File.separator;
        videoDir = rootDir + File.separator + "video" +   File.separator;
        fileDir  = rootDir + File.separator + "file" +   File.separator;
        audioDir = rootDir + File.separator + "audio" +   File.separator;
    }

    /**
     * The directory is checked on every call, so a folder deleted after class load is made again
     * on the next call.
     */
    public static String getAppAudioFileCacheDir() {
        if (FileUtils.createOrExistsDir(audioDir)) {
            return audioDir;
        }
        return "";
    }
    /**
     * App根目录
     */
    public static String getAppCacheRootDir() {
        if (FileUtils.createOrExistsDir(rootDir)) {
            return rootDir;
        }
        return "";
    }

    public static String getAppFileCacheDir() {
        if (FileUtils.createOrExistsDir(fileDir)) {
            return fileDir;
        }
        return "";
    }

    public static String getAppImageCacheDir() {
        if (FileUtils.createOrExistsDir(imageDir)) {
            return imageDir;
        }
        return "";
    }

    public static String getAppVideoCacheDir() {
        if (FileUtils.createOrExistsDir(videoDir)) {
            return videoDir;
        }
        return "";
    }
}
