/*
 * Public static fields, set once at class load or filled later from the server's config; nothing
 * here checks their values.
 */
package app.config;

/**
 * The app's settings and the values the server's config hands out while it runs.
 * The server address is a setting: the system property "qifufozhu.server", by default the backend
 * on this machine (loopback). Server actions are sent to API_URL + action name.
 */
public class AppConfig {
    public static String SERVER = System.getProperty("qifufozhu.server", "http://127.0.0.1:8017/");
    /**
     * Built once from SERVER when the class loads, so assigning SERVER later changes neither
     * API_URL nor SERVICE_URL; for a server ending in "/", the action name follows "?s=" directly.
     */
    public static String API_URL = SERVER + "?s=";
    public static String SERVICE_URL = API_URL;

    /** Base of the analytics reports (the analytics service is not part of this build). */
    public static String reportBaseUrl = "";

    /** The config's "service" value (customer service). */
    public static String CHAT_URL;
    /** The config's "UserAgreement" and "PrivacyPolicy" pages. */
    public static String userAgreement;
    public static String privacyPolicy;

    /** Category ids: 佛经大全 (tag fojingbook), 佛教常识 (fojiaocihui), 佛教故事 (fojiaogushi). */
    public static String FOJINGDAQUAN_ID;
    public static String FOJIAOCIHUI_ID;
    public static String FOJIAOGUSHI_ID;

    /** The chosen playback speed. */
    public static long playbackSpeed = 1;
}
