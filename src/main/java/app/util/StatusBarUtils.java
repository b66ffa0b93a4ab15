/*
 * Switches the status-bar icons and text between dark and light. setStatusBarDarkMode tries
 * setMiuiStatusBarDarkMode first, then setMeizuStatusBarDarkIcon. It uses the standard system UI
 * flags on API 23 and above only when both report failure.
 */
package app.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {

	/**
	 * Reads the bit from a static LayoutParams field and sets or clears it in the window's vendor
	 * flag field, then reapplies the attributes. Returns false when either field is missing.
	 */
	public static boolean setMeizuStatusBarDarkIcon(Window window, boolean dark) {
		boolean result = false;
		if (window != null) {
			try {
				WindowManager.LayoutParams lp = window.getAttributes();
				Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
				Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
				darkFlag.setAccessible(true);
				meizuFlags.setAccessible(true);
				int bit = darkFlag.getInt(null);
				int value = meizuFlags.getInt(lp);
				if (dark) {
					value |= bit;
				} else {
					value &= ~bit;
				}
				meizuFlags.setInt(lp, value);
				window.setAttributes(lp);
				result = true;
			} catch (Exception e) {
				// reflect error
			}
		}
		return result;
	}

	/**
	 * 设置小米状态栏字体颜色
	 *
	 * @param activity     需要设置的activity
	 * @param dark 是否把状态栏字体及图标颜色设置为深色
	 * @return boolean 成功执行返回true
	 */

	public static boolean setMiuiStatusBarDarkMode(Activity activity, boolean dark) {
		boolean result = false;
		Window window = activity.getWindow();
		if (window != null) {
			Class clazz = activity.getWindow().getClass();
			try {
				int darkModeFlag = 0;
				Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
				Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
				darkModeFlag = field.getInt(layoutParams);
				Method setExtraFlags = clazz.getMethod("setExtraFlags", int.class, int.class);
				if (dark) {
					// setExtraFlags takes a value and a mask: passing the flag as both sets it,
					// while 0 with the flag as mask clears only that bit.
					setExtraFlags.invoke(window, darkModeFlag, darkModeFlag); // 黑色字体
				} else {
					setExtraFlags.invoke(window, 0, darkModeFlag); // 清除黑色字体
				}

				// This standard-API step runs in addition to the vendor call, and its failure does
				// not change the returned result.
				try {
					// 同时通过系统API设置
					if (Build.VERSION.SDK_INT >= 23) {
						if (dark) {
							// setSystemUiVisibility replaces the whole flag set, so enabling dark
							// icons also applies LAYOUT_FULLSCREEN, and disabling them clears
							// every flag.
							activity.getWindow().getDecorView().setSystemUiVisibility(
									View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
						} else {
							activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
						}
					}
				} catch (Exception e) {

				}
				result = true;
			} catch (Exception e) {

			}
		}
		return result;
	}

	/**
	 * 设置状态栏字体及图标颜色，依次尝试小米、魅族及系统API
	 */
	public static void setStatusBarDarkMode(Activity activity, boolean dark) {

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			if (dark) {
				if (!setMiuiStatusBarDarkMode(activity, dark)) {
					if (!setMeizuStatusBarDarkIcon(activity.getWindow(), dark)) {
						if (Build.VERSION.SDK_INT >= 23)
							activity.getWindow().getDecorView().setSystemUiVisibility(
									View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
					}
				}
			} else {
				if (!setMiuiStatusBarDarkMode(activity, dark)) {
					if (!setMeizuStatusBarDarkIcon(activity.getWindow(), dark)) {
						if (Build.VERSION.SDK_INT >= 23)
							activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
					}
				}
			}
		}
	}
}
