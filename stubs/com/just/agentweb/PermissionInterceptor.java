// Stand-in for AgentWeb's PermissionInterceptor (com.just.agentweb, served by no registry here):
// asked before a page is granted a permission; true keeps the permission from the page.
package com.just.agentweb;

public interface PermissionInterceptor {
    boolean intercept(String url, String[] permissions, String action);
}
