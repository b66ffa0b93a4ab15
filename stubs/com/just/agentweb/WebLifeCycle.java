// Stand-in for AgentWeb's WebLifeCycle (com.just.agentweb, served by no registry here): the web
// view follows the screen's resume, pause and destroy.
package com.just.agentweb;

public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
