package com.lxj.xpopup.interfaces;

/** Stand-in for XPopup's OnCancelListener (XPopup is served by no registry here). */
public interface OnCancelListener {
    void onCancel();
}
