// Stand-in for AgentWeb's WebViewClient (com.just.agentweb, served by no registry here): the
// platform client, with AgentWeb's rule for links of other schemes (AgentWeb.overrides).
package com.just.agentweb;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {
    AgentWeb agentWeb;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return agentWeb != null && agentWeb.overrides(request.getUrl());
    }
}
