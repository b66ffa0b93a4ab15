/*
 * Singleton helpers around Glide's cache. One clears both memory and disk. The other walks the
 * disk cache folder recursively, adds up the file lengths and formats the byte total as KB, MB or
 * GB.
 */
package com.lorvinix.basics.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of Glide's image cache (memory and the disk cache folder).
 */
public class GlideCacheUtil {
    private static final GlideCacheUtil INSTANCE = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Clears the memory cache (main thread) and the disk cache; Glide refuses to clear the disk on
     * the main thread, so that runs on a worker which is waited for, so a size read next is current.
     */
    public void clearImageAllCache(Context context) {
        Glide glide = Glide.get(context);
        // Glide requires clearMemory to run on the main thread, so the caller of this method must
        // be on that thread too.
        glide.clearMemory();
        Thread worker = new Thread(glide::clearDiskCache);
        worker.start();
        try {
            worker.join();
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can see it; in this case the disk clear
            // may still be running when the method returns.
            Thread.currentThread().interrupt();
        }
    }

    /** The disk cache's size as text, e.g. "0.0KB", "1.25MB". */
    public String getCacheSize(Context context) {
        File dir = Glide.getPhotoCacheDir(context);
        // A null cache directory counts as 0 bytes, which is shown as "0.0KB".
        return formatSize(dir == null ? 0 : folderSize(dir));
    }

    /**
     * Recurses through subfolders. listFiles returns null for a folder it cannot read, and such a
     * folder then adds 0.
     */
    private static long folderSize(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    /**
     * Worked numbers: 1536 bytes gives 1.5KB. 1048576 bytes is exactly 1024 KB, which is not under
     * 1024, so it becomes 1.00MB. 1073741824 bytes becomes 1.00GB.
     */
    private static String formatSize(long bytes) {
        double kb = bytes / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.1fKB", kb);
        }
        double mb = kb / 1024.0;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024.0);
    }
}
