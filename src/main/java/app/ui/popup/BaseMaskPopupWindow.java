/*
 * Shows a popup whose content and size come from subclass hooks, optionally behind a full-screen
 * translucent mask window. Each show method checks that the popup is not already showing and that
 * an Activity context is not finishing, adds the mask on the anchor's window token, then shows the
 * popup; dismiss removes the mask before dismissing. maskView and maskEnabled are shared by these
 * paths, and the mask is removed only while maskEnabled is still true, so set the flag before
 * showing and leave it unchanged until dismiss.
 */
package app.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.IBinder;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.welnolia.qifufozhu.R;
import com.welnolia.qifufozhu.fozhu.common.Ui;

public abstract class BaseMaskPopupWindow extends PopupWindow {

    public Context context;
    private WindowManager windowManager;
    private View maskView; // 用于屏蔽点击事件的视图
    private static final String TAG = "BasePopupWindowWithMask";
    public boolean maskEnabled = true;

    public BaseMaskPopupWindow(Context context) {
        super(context);

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.context = context;
        // The three abstract hooks are called here, inside the superclass constructor, so their
        // implementations run before any subclass field initializer or constructor body and cannot
        // rely on values the subclass sets.
        setContentView(createContentView());
        setClippingEnabled(false);

        setHeight(getPopupHeight());
        setWidth(getPopupWidth());

        setOutsideTouchable(false);
        // Focusable lets the popup receive key events such as Back.
        setFocusable(true);
        setTouchable(true);

        // 设置进出动画
        setAnimationStyle(R.style.ActivityDialogStyle);
        // A ColorDrawable built without a color is transparent, so this background adds no visible
        // fill behind the content view.
        setBackgroundDrawable(new ColorDrawable());
    }

    // 创建遮罩层
    private void addMaskView(IBinder windowToken) {
        // MATCH_PARENT in both directions with TRANSLUCENT format makes the mask cover the host
        // window with a see-through pop_bg color; the panel type needs the token of an existing
        // app window.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.format = PixelFormat.TRANSLUCENT;
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        lp.token = windowToken; // 附加到锚点视图所在窗口的 token

        maskView = new View(context);
        Ui.setBackgroundResource(maskView, R.color.pop_bg);
        maskView.setFitsSystemWindows(false);
        // Back on the mask dismisses the popup, which also removes this mask; other keys are left
        // unhandled.
        maskView.setOnKeyListener((v, keyCode, event) -> onMaskKey(v, keyCode, event));
        windowManager.addView(maskView, lp);
    }

    private boolean onMaskKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
        }
        return false;
    }

    // 移除遮罩层
    private void removeMaskView() {
        if (!maskEnabled) return;
        if (maskView != null) {
            // removeViewImmediate takes the mask off synchronously, and clearing the reference
            // makes a second call a no-op.
            windowManager.removeViewImmediate(maskView);
            maskView = null;
        }
    }


    @Override
    public void dismiss() {
        // Nothing happens when the popup is not showing, so repeated dismiss calls do no work.
        if (isShowing()) {
            // 检查上下文是否为Activity且Activity是否已销毁
            if (context instanceof android.app.Activity) {
                Activity activity = (Activity) context;
                // Once the Activity is destroyed, neither window is removed and isShowing stays
                // true.
                if (!activity.isDestroyed()) {
                    removeMaskView();
                    super.dismiss();
                }
            } else {
                // 非Activity上下文，直接执行dismiss操作
                removeMaskView();
                super.dismiss();
            }
        }
    }

    public void setMaskEnabled(boolean maskEnabled) {
        this.maskEnabled = maskEnabled;
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Returning early while showing keeps maskView pointing at the one mask that was added; a
        // second addMaskView would replace the reference and leave the first mask with no way to
        // be removed.
        if (isShowing()) return;
        // 检查上下文是否为Activity且正在结束
        if (context instanceof android.app.Activity) {
            Activity activity = (Activity) context;
            // A finishing Activity gets neither mask nor popup; the call just returns.
            if (activity.isFinishing()) {
                return;
            }
        }
        // 创建遮罩层
        if (maskEnabled) {
            // The mask is added before the popup, so the popup window, added afterwards on the
            // same token, is layered above it.
            addMaskView(anchor.getWindowToken());
        }
        // 以居中对齐方式显示在锚点下方
        super.showAsDropDown(anchor, 0, 0, Gravity.CENTER);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Same guards as showAsDropDown, with the mask attached to the parent's window token.
        if (isShowing()) return;

        // 检查上下文是否为Activity且正在结束
        if (context instanceof android.app.Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return;
            }
        }
        // 创建遮罩层
        if (maskEnabled) {
            addMaskView(parent.getWindowToken());
        }
        // 按指定位置显示
        super.showAtLocation(parent, gravity, x, y);
    }


    public abstract int getPopupWidth();

    public abstract int getPopupHeight();

    public abstract View createContentView();

}
