/*
 * Wraps the loading popup layout, whose root RelativeLayout is the only bound view. inflate builds
 * it, and bind exposes it both as the root and as background.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnolia.qifufozhu.R;

import java.util.Objects;

/**
 * A view binding class for the layout file <code>pop_loading.xml</code>.
 *
 */
public final class PopLoadingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout background;

    private PopLoadingBinding(@NonNull RelativeLayout rootView,
                              @NonNull RelativeLayout background) {
        this.rootView = rootView;
        this.background = background;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopLoadingBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach set to false lets parent provide layout parameters only; attachToParent true
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.pop_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopLoadingBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException carrying "rootView", before either
        // cast.
        Objects.requireNonNull(rootView, "rootView");

        // background is the root itself, not a child, and a root of another view type throws
        // ClassCastException.
        RelativeLayout background = (RelativeLayout) rootView;

        return new PopLoadingBinding((RelativeLayout) rootView, background);
    }
}
