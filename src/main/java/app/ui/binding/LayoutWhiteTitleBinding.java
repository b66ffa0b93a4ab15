package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.welnolia.qifufozhu.R;

import c.b.l0;
import c.b.n0;
import c.n0.c_2;

/**
 * The root itself is the Toolbar, so getRoot() and toolbar return the same object.
 */
public final class LayoutWhiteTitleBinding implements c_2 {
    @l0
    private final Toolbar rootToolbar;

    @l0
    public final ImageView backIcon;

    @l0
    public final Toolbar toolbar;

    @l0
    public final TextView titleView;

    private LayoutWhiteTitleBinding(@l0 Toolbar rootView, @l0 ImageView backIcon, @l0 Toolbar toolbar,
            @l0 TextView tvTitle) {
        this.rootToolbar = rootView;
        this.backIcon = backIcon;
        this.toolbar = toolbar;
        this.titleView = tvTitle;
    }

    @Override
    @l0
    public Toolbar getRoot() {
        return rootToolbar;
    }

    @l0
    public static LayoutWhiteTitleBinding inflate(@l0 LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @l0
    public static LayoutWhiteTitleBinding inflateWithParent(@l0 LayoutInflater inflater, @n0 ViewGroup parent,
                boolean attachToParent) {
        // parent must be non-null when attachToParent is true. Inflating unattached keeps the
        // returned view as the Toolbar root.
        View view = inflater.inflate(R.layout.layout_white_title, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @l0
    public static LayoutWhiteTitleBinding bind(@l0 View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView backIcon = rootView.findViewById(id);
            if (backIcon == null) {
                break missingId;
            }

            // The root must be a Toolbar. Otherwise this cast throws ClassCastException before
            // tv_title is looked up, instead of the missing-view NullPointerException.
            Toolbar toolbar = (Toolbar) rootView;

            // The title view's id comes from the base library's resources.
            id = com.lorvinix.basics.R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new LayoutWhiteTitleBinding((Toolbar) rootView, backIcon, toolbar, tvTitle);
        }
        // id holds whichever lookup failed, iv_back or tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
