// Stand-in for AgentWeb's DefaultWebClient (com.just.agentweb, served by no registry here): only
// its OpenOtherPageWays, how links of other apps' schemes are treated.
package com.just.agentweb;

public class DefaultWebClient {
    /**
     * Only DISALLOW exists in this stub; the real enum also has ways that open the other app
     * directly or ask the user first.
     */
    public enum OpenOtherPageWays { DISALLOW }
}
