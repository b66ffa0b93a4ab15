/*
 * Sends the VIP and wallet entries through one gate, which reads the stored PersonInfo from
 * AppUtils on every call. Each public method passes a type number and a target screen to navigate.
 * navigate then starts either the phone-binding screen carrying that number or the target screen
 * directly.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.welnolia.qifufozhu.fozhu.net.PersonInfo;
import com.welnolia.qifufozhu.fozhu.ui.activity.FBindPhoneActivity;
import com.welnolia.qifufozhu.fozhu.ui.activity.FMyWalletActivity;
import com.welnolia.qifufozhu.fozhu.ui.activity.FuzhuVipActivity;

/**
 * Opens the VIP page or the wallet. A user with no bound phone first goes to FBindPhoneActivity,
 * which opens the page afterwards (its "type" extra: 1 = VIP, else wallet). The callers' flag
 * (true from the course screens, false from the mine tab) shows no meaning and changes nothing.
 */
public class VipRouter {

    public static void navigateToVip(Activity activity, boolean flag) {
        navigate(activity, 1, FuzhuVipActivity.class);
    }

    public static void navigateToWallet(Activity activity, boolean flag) {
        navigate(activity, 2, FMyWalletActivity.class);
    }

    private static void navigate(Activity activity, int type, Class<? extends Activity> page) {
        PersonInfo info = AppUtils.getPersonInfo();
        // A missing profile is treated like an empty mobile, so a user with no PersonInfo also
        // lands on phone binding; TextUtils.isEmpty treats null and "" alike.
        if (info == null || TextUtils.isEmpty(info.getMobile())) {
            activity.startActivity(new Intent(activity, FBindPhoneActivity.class).putExtra("type", type));
        } else {
            activity.startActivity(new Intent(activity, page));
        }
    }
}
