package com.lxj.xpopup.core;

/** Stand-in for XPopup's PopupInfo: the options XPopup.Builder collects for a popup. */
public class PopupInfo {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean isDestroyOnDismiss = false;
    /**
     * Nothing in this stub reads it, while XPopup uses it to let a bottom popup be dragged down to
     * close.
     */
    public boolean enableDrag = true;
    public int animationDuration = 300;
    public int shadowBgColor = 0x80000000;
    /** 0 leaves the window's navigation bar colour as it is. */
    public int navigationBarColor = 0;
    public boolean autoOpenSoftInput = false;
    public boolean autoFocusEditText = true;
}
