/*
 * Three load states: in progress, succeeded or failed; no other values exist.
 */
package com.welnolia.qifufozhu.fozhu.music.enums;

public enum LoadStateEnum {
    LOADING, LOAD_SUCCESS, LOAD_FAIL
}
