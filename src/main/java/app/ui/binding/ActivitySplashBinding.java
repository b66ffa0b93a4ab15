package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.welnolia.qifufozhu.R;

import java.util.Objects;

import c.b.l0;
import c.b.n0;
import c.n0.c_2;

/**
 * Binds no child views; the root alone is kept.
 */
public final class ActivitySplashBinding implements c_2 {
    @l0
    private final LinearLayout rootLayout;

    private ActivitySplashBinding(@l0 LinearLayout rootView) {
        this.rootLayout = rootView;
    }

    @Override
    @l0
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @l0
    public static ActivitySplashBinding inflate(@l0 LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @l0
    public static ActivitySplashBinding inflateWithParent(@l0 LayoutInflater inflater, @n0 ViewGroup parent,
            boolean attachToParent) {
        // parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @l0
    public static ActivitySplashBinding bind(@l0 View rootView) {
        // Rejects null with a NullPointerException named "rootView"; a non-null root that is not a
        // LinearLayout fails on the cast below.
        Objects.requireNonNull(rootView, "rootView");
        return new ActivitySplashBinding((LinearLayout) rootView);
    }
}
