/*
 * Shows the app's modal dialogs, each as an AlertDialog in R.style.Dialog that is stretched to the
 * display size and then filled with its own layout. Every public method repeats the same sequence:
 * build, show, resize the window, set the content view, look up views through Ui.findViewById, and
 * bind clicks that call the caller's listener and then dismiss. The content view is set only after
 * show(), because show() runs the dialog's creation, which installs AlertDialog's own layout and
 * would replace anything set earlier. The callers learn which button was pressed only through the
 * small listener interfaces at the end of the class.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Point;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.welnolia.qifufozhu.App;
import com.welnolia.qifufozhu.R;
import com.welnolia.qifufozhu.fozhu.common.Ui;
import com.welnolia.qifufozhu.fozhu.common.UmengUtils;
import com.welnolia.qifufozhu.fozhu.net.PersonInfo;


public class DialogUtils {


    private static AlertDialog currentDialog;


    //添加快捷方式权限
    public static void showShortcutPermissionDialog(Activity activity,SeeVideoListener seeVideoBtnClickListener){
        // The shortcut-permission prompt has one action button, which calls onSeeVideo and then
        // closes the dialog, and a close icon that only dismisses. Because the dialog is
        // cancelable, the back key also closes it without any callback; the same holds for every
        // dialog in this class.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Dialog);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        // Outside touches are ignored, but setCancelable(true) above still lets the back key
        // dismiss the dialog, so the callers' listeners are not guaranteed to be called.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // 获取屏幕的宽度和高度
        WindowManager wm = activity.getWindowManager();
        // Display.getSize fills p with the display width and height in pixels, and those become
        // the dialog window's exact width and height below.
        Display d = wm.getDefaultDisplay();
        Point p = new Point();
        d.getSize(p);

        // 获取弹窗的LayoutParams并修改其宽度和高度
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = p.x;
        lp.height = p.y;
        // setAttributes must run after show(), once the window exists with its default attributes;
        // otherwise the theme's size would apply.
        window.setAttributes(lp);

        // 设置界面
        window.setContentView(R.layout.dialog_show_shortcut_permission);
        TextView tv_get_coin_tip = Ui.findViewById(window,R.id.tv_get_coin_tip);
        Button btn_go_see_video = Ui.findViewById(window,R.id.btn_go_see_video);
        ImageView btn_close = Ui.findViewById(window,R.id.btn_close);

        SpannableString spannableString = new SpannableString("需要打开“创建桌面快捷方式”\n权限，可提高90%的红包提醒\n速度哦~");
        // The span colors everything after the full-width comma "，" to the end. In this text the
        // comma is at index 17, so characters 18 through the last are red. If the comma were
        // removed, indexOf would return -1 and the span would start at 0, coloring the whole text.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from taking the color.
        spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.color_FF5151)),spannableString.toString().indexOf("，")+1,spannableString.toString().length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        Ui.setText(tv_get_coin_tip,spannableString);

        Ui.setOnClickListener(btn_go_see_video,v->{
            seeVideoBtnClickListener.onSeeVideo();
            dialog.dismiss();
        });

        Ui.setOnClickListener(btn_close,v->{
            dialog.dismiss();
        });

    }


    /**
     * Asks the user to confirm leaving the account. btn_out calls the listener's onPay and then
     * dismisses. btn_lay dismisses with no callback, so the caller sees nothing when the user
     * stays.
     */
    public static void showExitAccountDialog(Activity activity,ExitListener btnClickListener){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Dialog);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // 获取屏幕的宽度和高度
        WindowManager wm = activity.getWindowManager();
        Display d = wm.getDefaultDisplay();
        Point p = new Point();
        d.getSize(p);

        // 获取弹窗的LayoutParams并修改其宽度和高度
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = p.x;
        lp.height = p.y;
        window.setAttributes(lp);

        // 设置界面
        window.setContentView(R.layout.dialog_exit_acount);

        TextView btn_out = Ui.findViewById(window,R.id.btn_out);
        TextView btn_lay = Ui.findViewById(window,R.id.btn_lay);

        Ui.setOnClickListener(btn_out,v->{
            btnClickListener.onPay();
            dialog.dismiss();
        });

        Ui.setOnClickListener(btn_lay,v->{
            dialog.dismiss();
        });
    }


    /**
     * Shows a payment prompt whose message and button label both come from the caller: tip goes
     * into tv_tip and btn into btn_pay. Pressing pay calls onPay and then dismisses, and cancel
     * only dismisses.
     */
    public static void showPayDialog(Activity activity,String btn,String tip,ExitListener btnClickListener){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Dialog);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // 获取屏幕的宽度和高度
        WindowManager wm = activity.getWindowManager();
        Display d = wm.getDefaultDisplay();
        Point p = new Point();
        d.getSize(p);

        // 获取弹窗的LayoutParams并修改其宽度和高度
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = p.x;
        lp.height = p.y;
        window.setAttributes(lp);

        // 设置界面
        window.setContentView(R.layout.dialog_vip_pay_un);

        TextView tv_tip = Ui.findViewById(window,R.id.tv_tip);
        TextView btn_pay = Ui.findViewById(window,R.id.btn_pay);
        // This id comes from the com.lorvinix.basics resource class, so dialog_vip_pay_un must use
        // that id for its cancel view.
        TextView btn_cancel = Ui.findViewById(window, com.lorvinix.basics.R.id.btn_cancel);

        // The texts are set after setContentView, because the views exist only once the layout has
        // been inflated into the window.
        tv_tip.setText(tip);
        btn_pay.setText(btn);

        Ui.setOnClickListener(btn_pay,v->{
            btnClickListener.onPay();
            dialog.dismiss();
        });

        Ui.setOnClickListener(btn_cancel,v->{
            dialog.dismiss();
        });
    }


    /**
     * Returns the shown dialog so that the caller owns it and must dismiss it when its work ends.
     * No listener is attached, and the back key can still close it early because the dialog is
     * cancelable.
     */
    public static AlertDialog showLoadingDialog(Activity activity){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Dialog);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // 获取屏幕的宽度和高度
        WindowManager wm = activity.getWindowManager();
        Display d = wm.getDefaultDisplay();
        Point p = new Point();
        d.getSize(p);

        // 获取弹窗的LayoutParams并修改其宽度和高度
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = p.x;
        lp.height = p.y;
        window.setAttributes(lp);

        // 设置界面
        window.setContentView(R.layout.pop_loading);

        return dialog;
    }

    /**
     * Shows a VIP prompt with the caller's title and time text and the current user's avatar. Only
     * btn_go_vip is bound: it calls onConfirm and then dismisses.
     */
    public static void showOpenVipDialog(Activity activity,String title,String time,ConfirmListener listener){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Dialog);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // 获取屏幕的宽度和高度
        WindowManager wm = activity.getWindowManager();
        Display d = wm.getDefaultDisplay();
        Point p = new Point();
        d.getSize(p);

        // 获取弹窗的LayoutParams并修改其宽度和高度
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = p.x;
        lp.height = p.y;
        window.setAttributes(lp);

        // 设置界面
        window.setContentView(R.layout.dialog_open_vip);
        Button btn_go_vip = Ui.findViewById(window,R.id.btn_go_vip);
        ImageFilterView iv_avatar = Ui.findViewById(window,R.id.iv_avatar);
        TextView tv_t = Ui.findViewById(window,R.id.tv_t);
        // The title id comes from the com.lorvinix.basics resource class, so dialog_open_vip must use
        // that id.
        TextView tv_title = Ui.findViewById(window, com.lorvinix.basics.R.id.tv_title);

        tv_t.setText(time);
        tv_title.setText(title);

        // The avatar URL comes from AppUtils.getPersonInfo at display time, not from a parameter,
        // so it shows whoever is stored when the dialog opens.
        PersonInfo info = AppUtils.getPersonInfo();

        // 加载头像
        Glide.with(App.instance).asBitmap().load(info.getAvatar()).skipMemoryCache(true).error(R.mipmap.icon_avatar).into(iv_avatar);

        Ui.setOnClickListener(btn_go_vip,v->{
            listener.onConfirm();
            dialog.dismiss();
        });
    }

    /**
     * Confirms a withdrawal and shows the given WeChat ID. The copy button puts that ID on the
     * clipboard and shows a toast, but it leaves the dialog open; only btn_get_more closes it,
     * after calling onConfirm.
     */
    public static void showWithdrawSuccessDialog(Activity activity,String wechat,ConfirmListener listener){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Dialog);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // 获取屏幕的宽度和高度
        WindowManager wm = activity.getWindowManager();
        Display d = wm.getDefaultDisplay();
        Point p = new Point();
        d.getSize(p);

        // 获取弹窗的LayoutParams并修改其宽度和高度
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = p.x;
        lp.height = p.y;
        window.setAttributes(lp);

        // 设置界面
        window.setContentView(R.layout.dialog_withdraw_success);

        TextView tv_wechat_id = Ui.findViewById(window,R.id.tv_wechat_id);
        TextView btn_copy = Ui.findViewById(window,R.id.btn_copy);
        Button btn_get_more = Ui.findViewById(window,R.id.btn_get_more);

        Ui.setText(tv_wechat_id,wechat);

        Ui.setOnClickListener(btn_copy,v->{
            // wechat is captured by the lambda, so the copied text is the same value passed in,
            // even if the TextView changes later.
            ClipboardUtils.copyText(wechat);
            ToastUtils.showShort("微信号复制成功");
        });

        Ui.setOnClickListener(btn_get_more,v->{
            listener.onConfirm();
            dialog.dismiss();
        });
    }

    /**
     * Asks the user to enable notifications. btn_go_setting maps to onFirstAction and
     * btn_no_setting maps to onSecondAction, and both dismiss after the callback runs.
     */
    public static void showOpenNotifyDialog(Activity activity,TwoButtonListener listener){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Dialog);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // 获取屏幕的宽度和高度
        WindowManager wm = activity.getWindowManager();
        Display d = wm.getDefaultDisplay();
        Point p = new Point();
        d.getSize(p);

        // 获取弹窗的LayoutParams并修改其宽度和高度
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = p.x;
        lp.height = p.y;
        window.setAttributes(lp);

        // 设置界面
        window.setContentView(R.layout.dialog_open_notify);

        TextView btn_no_setting = Ui.findViewById(window,R.id.btn_no_setting);
        Button btn_go_setting = Ui.findViewById(window,R.id.btn_go_setting);

        Ui.setOnClickListener(btn_go_setting,v->{
            listener.onFirstAction();
            dialog.dismiss();
        });

        Ui.setOnClickListener(btn_no_setting,v->{
            listener.onSecondAction();
            dialog.dismiss();
        });
    }


    //通知权限
    public static void showNotifyPermissionDialog(Activity activity,ConfirmListener listener){
        // A notification-permission prompt: btn_go_start calls onConfirm and then dismisses, and
        // iv_close only dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Dialog);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // 获取屏幕的宽度和高度
        WindowManager wm = activity.getWindowManager();
        Display d = wm.getDefaultDisplay();
        Point p = new Point();
        d.getSize(p);

        // 获取弹窗的LayoutParams并修改其宽度和高度
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = p.x;
        lp.height = p.y;
        window.setAttributes(lp);

        // 设置界面
        window.setContentView(R.layout.dialog_show_notify_permission);
        Button btn_go_start = Ui.findViewById(window,R.id.btn_go_start);
        ImageView iv_close = Ui.findViewById(window,R.id.iv_close);

        Ui.setOnClickListener(btn_go_start,v->{
            listener.onConfirm();
            dialog.dismiss();
        });

        Ui.setOnClickListener(iv_close,v->{
            dialog.dismiss();
        });

    }

    //跳广告页
    public static void showPreToAdDialog(Activity activity,int coin,final ConfirmListener listener){
        // A transient notice before an ad that has no buttons. It shows the coin amount and, after
        // a fixed delay, confirms and closes itself.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Dialog);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // 获取屏幕的宽度和高度
        WindowManager wm = activity.getWindowManager();
        Display d = wm.getDefaultDisplay();
        Point p = new Point();
        d.getSize(p);

        // 获取弹窗的LayoutParams并修改其宽度和高度
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = p.x;
        lp.height = p.y;
        window.setAttributes(lp);

        // 设置界面
        window.setContentView(R.layout.dialog_pre_to_ad);

        TextView tv_pre_gold_coin = Ui.findViewById(window,R.id.tv_pre_gold_coin);
        // The label is "+" followed by the number and "金币"; for example, coin = 50 gives "+50金币".
        Ui.setText(tv_pre_gold_coin,"+"+coin+"金币");


        // postDelayed on the TextView schedules the callback on the UI thread 2000 ms later.
        // onConfirm runs before dismiss, so the caller's next screen starts while the dialog is
        // still showing.
        tv_pre_gold_coin.postDelayed(()->{
            listener.onConfirm();
            dialog.dismiss();
        },2000);
    }


    public static void showExitPrivateDialog(Activity activity,TwoButtonListener alertDialogBtnClickListener){

        // Confirms leaving the privacy screen. Note the mapping: tv_sure calls onSecondAction and
        // tv_exit calls onFirstAction, so callers must treat the first action as exit.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Dialog);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // 获取屏幕的宽度和高度
        WindowManager wm = activity.getWindowManager();
        Display d = wm.getDefaultDisplay();
        Point p = new Point();
        d.getSize(p);

        // 获取弹窗的LayoutParams并修改其宽度和高度
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = p.x;
        lp.height = p.y;
        window.setAttributes(lp);

        // 设置界面
        window.setContentView(R.layout.dialog_show_out_private);

        TextView tv_sure = Ui.findViewById(window,R.id.tv_sure);
        TextView tv_exit = Ui.findViewById(window,R.id.tv_exit);

        Ui.setOnClickListener(tv_sure,v->{
            alertDialogBtnClickListener.onSecondAction();
            dialog.dismiss();
        });

        Ui.setOnClickListener(tv_exit,v->{
            alertDialogBtnClickListener.onFirstAction();
            dialog.dismiss();
        });


    }

    public static void showInstallDialog(Activity activity,TwoButtonListener alertDialogBtnClickListener){

        // An install prompt. tv_comfirm calls onFirstAction and tv_cancel calls onSecondAction,
        // each followed by dismiss.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Dialog);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // 获取屏幕的宽度和高度
        WindowManager wm = activity.getWindowManager();
        Display d = wm.getDefaultDisplay();
        Point p = new Point();
        d.getSize(p);

        // 获取弹窗的LayoutParams并修改其宽度和高度
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = p.x;
        lp.height = p.y;
        window.setAttributes(lp);

        // 设置界面
        window.setContentView(R.layout.dialog_show_install);

        // The cancel view's id is taken from the com.lorvinix.basics resource class, so
        // dialog_show_install must use that id for this view.
        TextView tv_cancel = Ui.findViewById(window, com.lorvinix.basics.R.id.tv_cancel);
        TextView tv_comfirm = Ui.findViewById(window,R.id.tv_comfirm);

        Ui.setOnClickListener(tv_cancel,v->{
            alertDialogBtnClickListener.onSecondAction();
            dialog.dismiss();
        });

        Ui.setOnClickListener(tv_comfirm,v->{
            alertDialogBtnClickListener.onFirstAction();
            dialog.dismiss();
        });

    }

    /**
     * 退出App的弹窗
     */
    public static void showExitAppDialog(Activity activity, ConfirmListener listener){
        // Asks before leaving the app. Each button logs an analytics event through UmengUtils
        // before acting. Only tv_sure calls onConfirm, while tv_exit just closes the dialog so
        // that browsing continues.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Dialog);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // 获取屏幕的宽度和高度
        WindowManager wm = activity.getWindowManager();
        Display d = wm.getDefaultDisplay();
        Point p = new Point();
        d.getSize(p);

        // 获取弹窗的LayoutParams并修改其宽度和高度
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = p.x;
        lp.height = p.y;
        window.setAttributes(lp);

        // 设置界面
        window.setContentView(R.layout.dialog_show_out_app);


        TextView tv_sure = Ui.findViewById(window,R.id.tv_sure);
        TextView tv_exit = Ui.findViewById(window,R.id.tv_exit);
        LinearLayout ll_ad = Ui.findViewById(window,R.id.ll_ad);

        Ui.setOnClickListener(tv_sure,v->{
            // The event label string begins with a tab character, and it is sent exactly as
            // written.
            UmengUtils.onEvent("3927","\t新退出框-确认退出");
            listener.onConfirm();
            dialog.dismiss();
        });

        Ui.setOnClickListener(tv_exit,v->{
            UmengUtils.onEvent("3928","\t新退出框-继续浏览");
            dialog.dismiss();
        });
    }

    /**
     * Callback set for the account-exit and payment dialogs. Both of those dialogs call onPay for
     * their main button.
     */
    public interface ExitListener{

        void onConfirm();

        void onCancel();

        void onPay();
    }

    /**
     * 获得金币的Dialog
     */
    public static void showGetCoinDialog(Activity activity,int coin,SeeVideoListener seeVideoBtnClickListener){
        // Announces earned coins. The single button calls onSeeVideo and then dismisses, and the
        // back key closes the dialog without the callback.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Dialog);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // 获取屏幕的宽度和高度
        WindowManager wm = activity.getWindowManager();
        Display d = wm.getDefaultDisplay();
        Point p = new Point();
        d.getSize(p);

        // 获取弹窗的LayoutParams并修改其宽度和高度
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = p.x;
        lp.height = p.y;
        window.setAttributes(lp);

        // 设置界面
        window.setContentView(R.layout.dialog_get_gold_coin);

        TextView tv_get_coin_num = Ui.findViewById(window,R.id.tv_get_coin_num);
        Button btn_go_see_video = Ui.findViewById(window,R.id.btn_go_see_video);

        // The coin count is appended to the fixed text; for example, coin = 30 gives "恭喜获得金币+30".
        Ui.setText(tv_get_coin_num,"恭喜获得金币+"+coin);

        Ui.setOnClickListener(btn_go_see_video,v->{
            seeVideoBtnClickListener.onSeeVideo();
            dialog.dismiss();
        });
    }


    /**
     * Two-action callback whose meaning depends on the dialog. In the notify dialog the first
     * action is go to settings. In the privacy dialog the first action is exit and the second is
     * stay. In the install dialog the first action is confirm and the second is cancel.
     */
    public interface TwoButtonListener{

        void onFirstAction();

        void onSecondAction();
    }




    /**
     * Called by the shortcut-permission and coin dialogs when their main button is pressed, before
     * the dialog is dismissed.
     */
    public interface SeeVideoListener{
        void onSeeVideo();

    }

    /**
     * Single-action callback used by the VIP, withdraw, notification, pre-ad and exit-app dialogs.
     * In each of them it runs before dismiss.
     */
    public interface ConfirmListener{
        void onConfirm();
    }
}
