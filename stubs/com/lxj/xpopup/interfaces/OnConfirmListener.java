package com.lxj.xpopup.interfaces;

/** Stand-in for XPopup's OnConfirmListener (XPopup is served by no registry here). */
public interface OnConfirmListener {
    void onConfirm();
}
