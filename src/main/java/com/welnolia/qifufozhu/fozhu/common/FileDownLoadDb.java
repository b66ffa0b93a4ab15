/*
 * Abstract holder for a database file name and a static accessor. getInstance returns the static
 * appDb field as it stands.
 */
package com.welnolia.qifufozhu.fozhu.common;

import android.content.Context;

public abstract class FileDownLoadDb {
    public static final String DB_NAME = "download.db";
    private static FileDownLoadDb appDb = null;


    public static FileDownLoadDb getInstance(Context context){
        return appDb;
    }

    public abstract FileDownLoadDao mDownLoad();

}
