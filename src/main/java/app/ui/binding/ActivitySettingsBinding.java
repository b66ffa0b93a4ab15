package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welnolia.qifufozhu.R;

import java.util.Objects;

import c.b.l0;
import c.b.n0;
import c.n0.c_2;

/**
 * Binds no child views; only the root is kept, whatever its type.
 */
public final class ActivitySettingsBinding implements c_2 {
    @l0
    private final View rootView;

    private ActivitySettingsBinding(@l0 View rootView) {
        this.rootView = rootView;
    }

    @Override
    @l0
    public View getRoot() {
        return rootView;
    }

    @l0
    public static ActivitySettingsBinding inflate(@l0 LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @l0
    public static ActivitySettingsBinding inflateWithParent(@l0 LayoutInflater inflater, @n0 ViewGroup parent,
            boolean attachToParent) {
        // parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @l0
    public static ActivitySettingsBinding bind(@l0 View rootView) {
        // Fails early with a NullPointerException named "rootView" instead of storing null as the
        // root.
        Objects.requireNonNull(rootView, "rootView");
        return new ActivitySettingsBinding(rootView);
    }
}
