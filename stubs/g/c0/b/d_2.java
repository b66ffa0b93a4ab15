// Stand-in for an unidentified library's static screen utility that four fragments call under its
// obfuscated name as d_2.s(context) and whose result they drop (the library could not be
// identified); it answers the status bar's height in pixels.
package g.c0.b;

import android.content.Context;

public final class d_2 {
    private d_2() {
    }

    public static int s(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }
}
