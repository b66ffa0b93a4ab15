/*
 * Wraps the root LinearLayout of the activity_splash layout and exposes no child views. Both
 * inflate overloads inflate detached, optionally add the view to the parent, then hand it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.welnolia.qifufozhu.R;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    private ActivitySplashBinding(@NonNull LinearLayout rootView) {
        this.rootLayout = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching leaves the choice to the caller; the one-argument overload
        // passes a null parent and false, so nothing is attached.
        View view = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // The null check runs before the cast, so a null root fails with a named message, while a
        // root that is not a LinearLayout fails with ClassCastException.
        return new ActivitySplashBinding((LinearLayout) rootView);
    }
}
