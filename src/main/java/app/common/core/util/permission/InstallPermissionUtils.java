/*
 * One shared instance answers the install check, choosing its answer by SDK level.
 */
package app.common.core.util.permission;

import android.content.Context;
import android.os.Build;

/**
 * Whether this app may install packages (the APK of an update). From Android 8 the user grants
 * this per app ("install unknown apps"); before that no grant is needed.
 */
public class InstallPermissionUtils {
    private static final InstallPermissionUtils INSTANCE = new InstallPermissionUtils();

    public static InstallPermissionUtils getInstance() {
        return INSTANCE;
    }

    public boolean hasPermission(Context context) {
        // Checked on every call and never cached, so a grant made in settings shows on the next
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return context.getPackageManager().canRequestPackageInstalls();
        }
        return true;
    }
}
