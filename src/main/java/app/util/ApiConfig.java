package app.util;

import app.config.AppConfig;
import com.blankj.utilcode.util.SPUtils;

public class ApiConfig {
    public static final String devUrl = "http://192.168.0.100:7777/ldd/";
    public static final String testUrl = "http://192.168.0.100:9999/ldd/";
    public static final String lanUrl = "http://192.168.0.101:7777/ldd/";
    public static String baseUrl;

    /**
     * baseUrl stays null until this runs.
     */
    public static void initBaseUrl() {
        baseUrl = AppConfig.API_URL;
        // The flag under the same key chooses only when SPUtils.getInstance().contains(...) is
        // true: true gives SERVICE_URL, false gives API_URL.
        if (SPUtils.getInstance().contains("is_test_evn")) {
            if (SPUtils.getInstance().getBoolean("is_test_evn", false)) baseUrl = AppConfig.SERVICE_URL;
            else baseUrl = AppConfig.API_URL;
        }
    }
}
