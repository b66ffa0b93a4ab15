package com.lorvinix.basics.utils;

import g.u.b.g.c_2;

/**
 * Adds a cancel callback to what c_2 declares.
 */
public interface CommPopupListener extends c_2 {
    void onCancel();
}
