/*
 * Holds typed references to the views of the settings screen: a LinearLayout root with two
 * RelativeLayout rows and an included title bar. Both inflate overloads end in bind. bind looks up
 * each required child by id and wraps the title view in its own LayoutWhiteTitleBinding. If a
 * child is missing it throws a NullPointerException naming that id's resource instead of building
 * the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welnolia.qifufozhu.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivitySettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RelativeLayout rlLoginOut;

    @NonNull
    public final RelativeLayout rlOutUser;

    /**
     * Binding for the included title bar, built by LayoutWhiteTitleBinding.bind from the view
     * found under id tt, so that view's own children are checked as well.
     */
    @NonNull
    public final LayoutWhiteTitleBinding tt;

    private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlLoginOut,
            @NonNull RelativeLayout rlOutUser, @NonNull LayoutWhiteTitleBinding tt) {
        this.rootLayout = rootView;
        this.rlLoginOut = rlLoginOut;
        this.rlOutUser = rlOutUser;
        this.tt = tt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                boolean attachToParent) {
        // Inflates with attach set to false, so the parent only supplies layout params; the
        // explicit addView below does the attaching and needs a non-null parent whenever
        // attachToParent is true.
        View view = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block with id still holding the id that failed; for
        // example, if rl_login_out is found but rl_out_user is not, the message names rl_out_user.
        missingId: {
            id = R.id.rl_login_out;
            RelativeLayout rlLoginOut = rootView.findViewById(id);
            if (rlLoginOut == null) {
                break missingId;
            }

            id = R.id.rl_out_user;
            RelativeLayout rlOutUser = rootView.findViewById(id);
            if (rlOutUser == null) {
                break missingId;
            }

            id = R.id.tt;
            View tt = rootView.findViewById(id);
            if (tt == null) {
                break missingId;
            }
            LayoutWhiteTitleBinding binding_tt = LayoutWhiteTitleBinding.bind(tt);

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new ActivitySettingBinding((LinearLayout) rootView, rlLoginOut, rlOutUser, binding_tt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
