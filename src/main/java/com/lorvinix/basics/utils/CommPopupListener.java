package com.lorvinix.basics.utils;

import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Adds a cancel callback to what OnConfirmListener declares.
 */
public interface CommPopupListener extends OnConfirmListener {
    void onCancel();
}
