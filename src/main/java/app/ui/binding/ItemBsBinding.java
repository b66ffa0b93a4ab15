/*
 * Holds the views of the item_bs layout: the RelativeLayout root, exposed again as background, and
 * one TextView. Inflating always goes through bind, which throws a NullPointerException naming the
 * id if the TextView is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnolia.qifufozhu.R;

public final class ItemBsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout background;

    @NonNull
    public final TextView textView;

    private ItemBsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout background,
                          @NonNull TextView textView) {
        this.rootView = rootView;
        this.background = background;
        this.textView = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only supplies layout params; a true
        // attachToParent then adds the view and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_bs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBsBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the error.
        int id;
        missingId:
        {
            // Taken from the root without a lookup; a root that is not a RelativeLayout throws
            // ClassCastException here, before tv_1 is searched.
            RelativeLayout background = (RelativeLayout) rootView;

            id = R.id.tv_1;
            TextView textView = rootView.findViewById(R.id.tv_1);
            if (textView == null) {
                break missingId;
            }

            return new ItemBsBinding((RelativeLayout) rootView, background, textView);
        }
        // Reached only when tv_1 is missing, since it is the sole id lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
