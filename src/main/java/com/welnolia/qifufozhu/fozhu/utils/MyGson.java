/*
 * Wraps one shared Gson instance so that parsing never throws to the caller. Empty input or a
 * parse error gives null, and toJson turns null into an empty string.
 */
package com.welnolia.qifufozhu.fozhu.utils;

import com.google.gson.Gson;

import com.blankj.utilcode.util.StringUtils;
import app.util.MessageUtils;

import java.lang.reflect.Type;

public class MyGson {
    private static Gson gson = new Gson();

    /**
     * Logs both the raw string and the parsed result; the log call comes before the empty check,
     * so empty input is logged too.
     */
    public static <T> T fromJson(String json_str, Class<T> type) {
        MessageUtils.logMessage("fromJson " + json_str);
        T t = null;
        if (StringUtils.isEmpty(json_str)) {
            return null;
        }
        try {
            t = gson.fromJson(json_str, type);
        } catch (Exception e) {
            e.printStackTrace();
            MessageUtils.logMessage("MyGson error " + e.getMessage());
        }
        MessageUtils.logMessage("fromJson t " + t);
        return t;
    }

    public static String toJson(Object object) {
        if (object == null) {
            return "";
        }
        return gson.toJson(object);
    }

    /**
     * The Type overload serves generic targets such as lists and does no logging.
     */
    public static <T> T fromJson(String json, Type type) {
        T t = null;
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        try {
            t = gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }
}
