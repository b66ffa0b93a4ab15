// Stand-in for AgentWeb's WebChromeClient (com.just.agentweb, served by no registry here): the
// platform client that moves AgentWeb's progress indicator and asks the permission interceptor
// before a page gets a permission.
package com.just.agentweb;

import android.webkit.PermissionRequest;
import android.webkit.WebView;

public class WebChromeClient extends android.webkit.WebChromeClient {
    AgentWeb agentWeb;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (agentWeb != null) {
            agentWeb.showProgress(newProgress);
        }
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        if (agentWeb == null || agentWeb.intercepts(String.valueOf(request.getOrigin()), request.getResources(), "onPermissionRequest")) {
            request.deny();
        } else {
            request.grant(request.getResources());
        }
    }
}
