/*
 * Parses a JSON array string and deserializes each element with Gson into the given type,
 * returning the results in order as an untyped list.
 */
package com.lorvinix.basics.utils

import com.google.gson.Gson
import com.google.gson.JsonParser
import java.lang.reflect.Type

/**
 * json工具类
 */
object JsonUtils {

    /**
     * LinkedTreeMap转ArrayList<T>
     * @param json json
     * @param clazz clazz
     * @return ArrayList<Any>
     */
    fun linkedTreeMapToList(json:String,clazz: Type): ArrayList<Any> {
        val gson = Gson()
        val list = ArrayList<Any>()
        // Gson throws here if the top-level JSON is not an array; an empty array yields an empty
        // list.
        val arrayList = JsonParser().parse(json).asJsonArray
        arrayList.forEach {
            val fromJson = gson.fromJson<Any>(it, clazz)
            list.add(fromJson)
        }
        return list
    }
}
