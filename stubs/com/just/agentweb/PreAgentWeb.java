// Stand-in for AgentWeb's PreAgentWeb (com.just.agentweb, served by no registry here): the AgentWeb
// of a finished chain, whose views ready() makes.
package com.just.agentweb;

public class PreAgentWeb {
    private final AgentWeb.AgentBuilder options;
    private AgentWeb agentWeb;

    PreAgentWeb(AgentWeb.AgentBuilder options) {
        this.options = options;
    }

    public PreAgentWeb ready() {
        if (agentWeb == null) {
            agentWeb = new AgentWeb(options);
        }
        return this;
    }

    /** Loads the page (nothing when the url is empty). */
    public AgentWeb go(String url) {
        ready();
        if (url != null && !url.isEmpty()) {
            agentWeb.webView.loadUrl(url);
        }
        return agentWeb;
    }

    public AgentWeb get() {
        ready();
        return agentWeb;
    }
}
