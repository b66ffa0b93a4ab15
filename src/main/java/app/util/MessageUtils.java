package app.util;

public class MessageUtils {
    public static void logMessage(String mess) {
    }

    public static void logTaggedMessage(String tag, String mess) {
    }

    // Returns the "-"-separated parts of the last ","-separated entry
    public static String[] splitLastPart(String data) {
        String[] ids = data.split(",");
        String[] kv = null;

        for (String v : ids) {
            // Each pass overwrites kv, so only the last entry survives: "1-a,2-b" gives ["2",
            // "b"].
            kv = v.split("-");
        }
        return kv;
    }
}
