/*
 * Builds a new map on every call: the identity fields first, then the caller's fields.
 */
package com.welnolia.qifufozhu.fozhu.common;

import java.util.HashMap;
import java.util.Map;

import app.util.AppUtils;

/**
 * Builds the body of a Retrofit request: the signed-in user's user_id and token, then the given
 * fields. The common fields are added by CommonParamsInterceptor.
 */
public class RequestUtils {
    public static Map<String, Object> getMap(Map<String, Object> params) {
        Map<String, Object> map = new HashMap<>();
        // When signed out, only params go into the map.
        if (!AppUtils.isNotLoggedIn()) {
            map.put("user_id", AppUtils.getUserId());
            map.put("token", AppUtils.getUserToken());
        }
        // putAll runs last, so a params key named user_id or token replaces the signed-in value;
        // null params yields only the identity pair.
        if (params != null) {
            map.putAll(params);
        }
        return map;
    }
}
