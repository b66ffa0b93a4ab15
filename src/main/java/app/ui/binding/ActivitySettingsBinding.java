/*
 * Wraps the root view of the activity_settings layout without looking up any children. Both
 * inflate overloads pass the inflated view to bind, which only checks the root for null before
 * storing it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welnolia.qifufozhu.R;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivitySettingsBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ActivitySettingsBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used here only for layout params; when attachToParent is true the view is
        // added by addView, so parent must not be null then.
        View view = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // Fails fast with a NullPointerException whose message is rootView, instead of storing a
        // null root.
        Objects.requireNonNull(rootView, "rootView");
        return new ActivitySettingsBinding(rootView);
    }
}
