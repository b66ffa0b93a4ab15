// Stand-in for the MultiLanguages library (com.hjq:language), which no registry here serves:
// only the members the app calls. No language is ever chosen in the app, so the system's is used.
package com.hjq.language;

import android.app.Application;
import android.content.Context;

public final class MultiLanguages {
    private static Application application;

    private MultiLanguages() {
    }

    public static void init(Application app) {
        application = app;
    }

    /** Wraps a base context in the chosen language; with none chosen it follows the system. */
    public static Context attach(Context base) {
        // Returns base unchanged in this stub, while the real library returns a context set to its
        // saved language when one was chosen.
        return base;
    }
}
