/*
 * Connects a WebViewActivity's web view and progress bar fields to views found under a root view,
 * and clears both fields again on unbind.
 */
package com.welnolia.qifufozhu.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.welnolia.qifufozhu.R;

import butterknife.internal.Utils;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // With no root given, the window's decor view is searched, so both ids must be somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws at once if either id is missing or the view has another type,
    // so a layout change shows up at binding time.
    target.mWebViewWeb = Utils.findRequiredViewAsType(source, R.id.web_view_web, "field 'mWebViewWeb'", WebView.class);
    target.mWebViewProgress = Utils.findRequiredViewAsType(source, R.id.web_view_progress, "field 'mWebViewProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebViewWeb = null;
    target.mWebViewProgress = null;
  }
}
