/*
 * Reads and writes app files: assets as byte arrays, bundled SQLite databases copied from assets
 * into the app's databases folder, and small text files that hold a persistent device id (fuid)
 * and a user flag. The copy methods do work only when the target file is missing, so they can be
 * called on every start. A failed copy deletes the partial file so that the next call tries again.
 * The text-file paths are fixed when the class loads and depend on App.instance. Errors are
 * printed and turned into null, empty or false results rather than thrown.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;

import com.welnolia.qifufozhu.App;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SDCardUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件读写
 * <p>
 */
public class FileHelper {

    private static final String TAG = "FileUtils";
    /**
     * Chunk size for readStream: each read pulls at most 8 KB into the output buffer.
     */
    private static final int BUFFER_SIZE = 8 * 1024;
    /**
     * These paths are computed when the class loads and use App.instance directly. If
     * FileHelper is first used before that field is set, loading fails with a
     * NullPointerException.
     */
    public static final String USERS_TXT_PATH = SDCardUtils.getSDCardPathByEnvironment() + "/" + App.instance.getPackageName() + "/users.txt";
    /**
     * This file sits in the app's internal files directory. users.txt and fuid.txt sit in a folder
     * named after the package on external storage.
     */
    public static final String USERS_DB_PATH = App.instance.getFilesDir().getAbsolutePath() + "/users.db";
    public static final String FUID_TXT_PATH = SDCardUtils.getSDCardPathByEnvironment() + "/" + App.instance.getPackageName() + "/fuid.txt";

    /**
     * Returns null when the asset cannot be opened or read. readStream closes the stream in both
     * cases.
     */
    public static byte[] readAsset(String filename) {
        InputStream open;
        byte[] bytes = null;
        try {
            open = Utils.getApp().getAssets().open(filename);
            bytes = readStream(open);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bytes;
    }

    public static byte[] readBytes(String name) {
        return FileIOUtils.readFile2BytesByStream(name);
    }

    public static String readText(String name) {
        return ResourceUtils.readAssets2String(name);
    }

    /**
     * Reads to the end of the stream in BUFFER_SIZE chunks. For example, a 20,000-byte stream
     * takes reads of 8192, 8192 and 3616 bytes. The input stream is closed on every path, so the
     * caller must not reuse it. Returns null for null input or on an I/O error.
     */
    private static byte[] readStream(InputStream inputStream) {
        if (inputStream == null) {
            return null;
        }
        ByteArrayOutputStream swapStream = null;
        try {
            swapStream = new ByteArrayOutputStream();
            byte[] buff = new byte[BUFFER_SIZE];
            int rc;
            while ((rc = inputStream.read(buff, 0, BUFFER_SIZE)) != -1) {
                swapStream.write(buff, 0, rc);
            }
            return swapStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (swapStream != null) {
                    swapStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @SuppressLint("SdCardPath")
    public static void copyAnimalDb(Context context) {
        String file_path = "/data/data/com.welnolia.qifufozhu/databases/";
        String fileName = "animal.db";
        File file = new File(file_path + fileName);
        if (!file.exists()){
            copyDbFile(context, "animal.db-shm");
            copyDbFile(context, "animal.db-wal");
            File dir = new File(file_path);
            //判断文件夹是否存在，不存在就新建一个
            if (!dir.exists()) {
                // mkdir creates only the last folder, so the app's data directory above it must
                // already exist.
                dir.mkdir();
            }
            //得到资源中的animal.db的数据库流
            //得到数据库的输出流
            try (InputStream is = context.getAssets().open(fileName);
                 FileOutputStream fos = new FileOutputStream(file_path + fileName)) {
                // 文件写操作
                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at end of stream, which fails the > 0 test and ends the loop.
                while ((length = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, length);
                }
                fos.flush();
            } catch (Exception e) {
                e.printStackTrace();
                // A copy cut short is removed, so that the next call copies it again.
                file.delete();
            }
        }
    }

    @SuppressLint("SdCardPath")
    public static void copyJiemengDb(Context context) {
        String file_path = "/data/data/com.welnolia.qifufozhu/databases/";
        String fileName = "jiemeng.db";
        File file = new File(file_path + fileName);
        if (!file.exists()){
            File dir = new File(file_path);
            //判断文件夹是否存在，不存在就新建一个
            if (!dir.exists()) {
                dir.mkdir();
            }
            //得到资源中的jiemeng.db的数据库流
            //得到数据库的输出流
            try (InputStream is = context.getAssets().open(fileName);
                 FileOutputStream fos = new FileOutputStream(file_path + fileName)) {
                // 文件写操作
                byte[] buffer = new byte[1024];
                int length;
                while ((length = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, length);
                }
                fos.flush();
            } catch (Exception e) {
                e.printStackTrace();
                // A copy cut short is removed, so that the next call copies it again.
                file.delete();
            }
        }
    }

    @SuppressLint("SdCardPath")
    public static void copyCqDb(Context context) {
        String file_path = "/data/data/com.welnolia.qifufozhu/databases/";
        String fileName = "cq.db";
        File file = new File(file_path + fileName);
        if (!file.exists()){
            copyDbFile(context, "cq.db-shm");
            copyDbFile(context, "cq.db-wal");
            File dir = new File(file_path);
            //判断文件夹是否存在，不存在就新建一个
            if (!dir.exists()) {
                dir.mkdir();
            }
            //得到资源中的cq.db的数据库流
            //得到数据库的输出流
            try (InputStream is = context.getAssets().open(fileName);
                 FileOutputStream fos = new FileOutputStream(file_path + fileName)) {
                // 文件写操作
                byte[] buffer = new byte[1024];
                int length;
                while ((length = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, length);
                }
                fos.flush();
            } catch (Exception e) {
                e.printStackTrace();
                // A copy cut short is removed, so that the next call copies it again.
                file.delete();
            }
        }
    }
    @SuppressLint("SdCardPath")
    public static void copyDbFile(Context context, String fileName) {
        String file_path = "/data/data/com.welnolia.qifufozhu/databases/";
        File file = new File(file_path + fileName);
        if (!file.exists()){
            File dir = new File(file_path);
            //判断文件夹是否存在，不存在就新建一个
            if (!dir.exists()) {
                dir.mkdir();
            }
            //得到资源中的数据库流
            //得到数据库的输出流
            try (InputStream is = context.getAssets().open(fileName);
                 FileOutputStream fos = new FileOutputStream(file_path + fileName)) {
                // 文件写操作
                byte[] buffer = new byte[1024];
                int length;
                while ((length = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, length);
                }
                fos.flush();
            } catch (Exception e) {
                e.printStackTrace();
                // A copy cut short is removed, so that the next call copies it again.
                file.delete();
            }
        }
    }
    /**
     * Returns an empty string, not null, when the file is missing. Otherwise the content is also
     * written to the debug log.
     */
    public static String readFile(String path) {
        File file = new File(path);
        String text = "";
        if (!file.exists()) {
            LogUtils.d(TAG, "readFile 文件不存在");
            return text;
        }
        text = FileIOUtils.readFile2String(file);
        LogUtils.d(TAG, "readFile  path =" + path + ",content=" + text);
        return text;
    }

    /**
     * The fuid file is read without an existence check, so the result may be null or empty.
     * Analytics treats both the same way through StringUtils.isEmpty.
     */
    public static String readFuid() {
        return FileIOUtils.readFile2String(FUID_TXT_PATH);
    }

    /**
     * Prefers users.db in internal storage. Only when it is missing does it fall back to users.txt
     * on external storage, and it returns an empty string when neither exists.
     */
    public static String readUsersFile() {
        String text = "";
        File db = new File(USERS_DB_PATH);
        if (!db.exists()) {
            File txt = new File(USERS_TXT_PATH);
            if (!txt.exists()) {
                return text;
            } else {
                return FileIOUtils.readFile2String(txt);
            }
        }
        return FileIOUtils.readFile2String(db);
    }


    public static void writeBytes(String name, byte[] content) {
        FileIOUtils.writeFileFromBytesByStream(name, content);
    }

    public static boolean writeFile(String path, String content) {
        // Returns FileIOUtils' success flag. The whole content is logged on every call.
        boolean isWrite = FileIOUtils.writeFileFromString(path, content);
        LogUtils.d(TAG, "writeFile isWrite=" + isWrite + ",content=" + content + ",path=" + path);
        return isWrite;
    }

    /**
     * Overwrites fuid.txt and ignores the result. If the write fails, report seeds fuid again from
     * uuid on the next process start.
     */
    public static void writeFuid(String content) {
        FileIOUtils.writeFileFromString(FUID_TXT_PATH, content);
    }

    /**
     * 写入用户标识
     * USERS_DB_PATH
     * @param flag 标识
     */
    public static void writeUserFlag(String flag) {
        // Writes only to USERS_DB_PATH, which readUsersFile checks first, so a stored flag takes
        // precedence over any users.txt.
        LogUtils.d(TAG, "writeOldOrNewUserFlag sdcard path =" + USERS_DB_PATH);
        boolean write = FileIOUtils.writeFileFromString(USERS_DB_PATH, flag);
        if (write) {
            LogUtils.d(TAG, "writeOldOrNewUserFlag 写入成功=" + flag);
        }
    }
}
