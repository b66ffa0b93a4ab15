// Stand-in for AgentWeb's IUrlLoader (com.just.agentweb, served by no registry here): loads a URL
// into AgentWeb's web view.
package com.just.agentweb;

public interface IUrlLoader {
    /**
     * Only loadUrl in this stub; the real IUrlLoader also reloads, stops loading and loads or
     * posts data.
     */
    void loadUrl(String url);
}
