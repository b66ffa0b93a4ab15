/*
 * Adapts BaseMaskPopupWindow by forwarding its size and content hooks to getContentWidth,
 * getContentHeight and inflateContentView; since the base constructor calls them, subclasses
 * answer them before their own constructors run.
 */
package app.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public abstract class ContentPopupWindow extends BaseMaskPopupWindow {


    public ContentPopupWindow(Context context) {
        super(context);
    }

    @Override
    public int getPopupHeight() {
        return getContentHeight();
    }

    @Override
    public int getPopupWidth() {
        return getContentWidth();
    }

    @Override
    public View createContentView() {
        return inflateContentView();
    }

    public ContentPopupWindow(Activity activity) {
        super(activity);
    }

    public abstract int getContentWidth();

    public abstract int getContentHeight();

    public abstract View inflateContentView();
}
