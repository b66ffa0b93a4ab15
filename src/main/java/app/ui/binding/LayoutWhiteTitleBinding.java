/*
 * Holds typed references to a title bar layout whose root is an androidx Toolbar containing a back
 * ImageView and a title TextView. inflate produces the tree detached, attaches it only on request,
 * and passes it to bind. ActivitySettingBinding also calls bind on its included title view. bind
 * requires both children, reports the first missing id in a NullPointerException, and otherwise
 * builds the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.welnolia.qifufozhu.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class LayoutWhiteTitleBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootToolbar;

    @NonNull
    public final ImageView ivBack;

    /**
     * Refers to the same object as the root, because both fields are set from rootView.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvTitle;

    private LayoutWhiteTitleBinding(@NonNull Toolbar rootView, @NonNull ImageView ivBack, @NonNull Toolbar toolbar,
            @NonNull TextView tvTitle) {
        this.rootToolbar = rootView;
        this.ivBack = ivBack;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootToolbar;
    }

    @NonNull
    public static LayoutWhiteTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWhiteTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                boolean attachToParent) {
        // The parent supplies layout params only; attaching is done by addView, which requires a
        // parent when attachToParent is true.
        View view = inflater.inflate(R.layout.layout_white_title, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutWhiteTitleBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            // The toolbar is the root itself, so it needs no lookup and cannot be missing; a root
            // that is not a Toolbar throws ClassCastException here, before the title lookup runs.
            Toolbar toolbar = (Toolbar) rootView;

            // The title view's id comes from the base library's resources.
            id = com.lorvinix.basics.R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new LayoutWhiteTitleBinding((Toolbar) rootView, ivBack, toolbar, tvTitle);
        }
        // id holds whichever lookup failed, either iv_back or the base library's tv_title; the
        // resource name includes its package, which tells the two sources apart.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
