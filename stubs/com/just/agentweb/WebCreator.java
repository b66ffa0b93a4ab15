// Stand-in for AgentWeb's WebCreator (com.just.agentweb, served by no registry here): gives the
// web view AgentWeb made.
package com.just.agentweb;

import android.webkit.WebView;

public interface WebCreator {
    WebView getWebView();
}
