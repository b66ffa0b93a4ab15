/*
 * Enables a button, or reports through a callback, only while every watched EditText holds text.
 * build creates an instance, with and setOnListener store the target, and addAllEditText attaches
 * one watcher to each field. Every text change re-checks all fields. Because the check runs only
 * on edits, the button or callback keeps its initial state until a field changes, and with or
 * setOnListener must be called before the first edit.
 */
package com.lorvinix.basics.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * 检查编辑：所有EditText都填写后才可用
 */

public class EditTextCheckUtil {
    private static EditTextCheckUtil utils;
    private EditText[] mEts;//监听的文本集合
    private View mBtn;//监听的按钮
    private OnListener mOnListener;//回调监听

    public static EditTextCheckUtil build(){
        utils=new EditTextCheckUtil();
        return utils;
    }

    //是否所有的EditText都填写了
    private boolean checkAllEdit() {
        // Empty means zero length, so a field holding only spaces counts as filled.
        for (EditText mEt : mEts) {
            if (TextUtils.isEmpty(mEt.getText()+"")) {
                return false;
            }
        }
        return true;
    }

    //设置监听的EditText
    public void addAllEditText(EditText...etS) {
        this.mEts=etS;
        for (EditText editText : etS) {
            editText.addTextChangedListener(new textChange());
        }
    }

    //设置监听
    public EditTextCheckUtil setOnListener(OnListener listener) {
        this.mOnListener=listener;
        return utils;
    }

    //监听的按钮，有的话就直接改成能否点击，没有就调用回调
    public EditTextCheckUtil with(View btn) {
        this.mBtn=btn;
        return utils;
    }

    //文本变化监听
    public class textChange implements TextWatcher {
        private textChange() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //文本变化则检查，全有值则返回ture直接设置为可以使用，false就设置不可用
            if (checkAllEdit()) {
                // The callback takes precedence. When a listener is set, the button is left
                // untouched, even if with was also called.
                if (mOnListener != null) {//可以使用就返回ture，不可以就返回false
                    mOnListener.onEnabled(true);
                } else {
                    mBtn.setEnabled(true);
                }
            } else {
                if (mOnListener != null) {
                    mOnListener.onEnabled(false);
                } else {
                    mBtn.setEnabled(false);
                }
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    //回调监听
    public interface OnListener {
        void onEnabled(boolean enabled);
    }

}
