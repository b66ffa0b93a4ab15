/*
 * Maps a remote image URL to a bundled copy in the assets "icon" folder when a WebP file with the
 * same base name exists there. One shared instance caches the folder listing after the first
 * successful lookup.
 */
package app.util;

import com.welnolia.qifufozhu.App;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;
import java.util.HashMap;

public class IconResolver {

    private static IconResolver instance;
    private String[] iconNames;
    private HashMap<String, String> cache;

    public static IconResolver getInstance() {
        if (instance == null) {
            instance = new IconResolver();
        }
        return instance;
    }

    public String resolveLocalIcon(String url) {
        // Example: ".../img/logo.png" gives "logo.png", which is rewritten to "logo.webp". If
        // assets/icon holds logo.webp, the asset URL under icon/ is returned; otherwise the result
        // is null. The checks match only the bare suffix, so "xpng" also becomes "xwebp".
        String iconName = url.substring(url.lastIndexOf("/") + 1);
        if (iconName.endsWith("png")) {
            iconName = iconName.replaceAll("png$", "webp");
        }
        if (iconName.endsWith("jpg")) {
            iconName = iconName.replaceAll("jpg$", "webp");
        }
        if (iconName.endsWith("jpeg")) {
            iconName = iconName.replaceAll("jpeg$", "webp");
        }
        if (isLocalIcon(iconName)) {
            LogUtils.eTag("使用内置图片" + iconName);
            return "file:///android_asset/icon/" + iconName;
        }
        return null;
    }

    public boolean isLocalIcon(String iconName) {
        try {
            // The listing is cached only after list succeeds. On IOException it stays null, false
            // is returned, and the next call lists the folder again. Only the queried name is
            // trimmed, not the listed ones.
            if (iconNames == null) {
                iconNames = App.instance.getAssets().list("icon");
            }
            for (int i = 0; i < iconNames.length; i++) {
                if (iconNames[i].equals(iconName.trim())) {
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}
