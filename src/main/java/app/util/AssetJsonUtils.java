/*
 * Reads a text file from the app's assets into one string and turns JSON text into an object of a
 * given class with Gson, so asset text from readAssetText can be passed straight to parseJson.
 */
package app.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetJsonUtils {

    public static <T> T parseJson(String json, Class<T> clazz) {
        Gson gson = new Gson();
        return gson.fromJson(json, clazz);
    }

    public static String readAssetText(Context context, String file) {
        StringBuilder sb = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        // The asset is decoded as UTF-8. readLine strips line breaks, so the lines are joined with
        // no separator, which leaves JSON meaning intact. On an IOException the trace is printed
        // and whatever was read so far is returned: an empty string if the file could not be
        // opened.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(file), "utf-8"))) {
            String line;
            while ((line = bf.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
