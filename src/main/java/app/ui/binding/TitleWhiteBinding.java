/*
 * Holds the back button and title of the title_white header, whose root is a RelativeLayout.
 * Inflation ends in bind, which looks both views up by id, back button first, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnolia.qifufozhu.R;

/**
 * Binds title_white: a back button and a title whose id comes from the com.lorvinix.basics resources,
 * not this app's.
 */
public final class TitleWhiteBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TextView tvTitle;

    private TitleWhiteBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
                              @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleWhiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleWhiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; the view is added by hand when attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.title_white, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleWhiteBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the error.
        int id;
        // A break leaves id on the failing lookup, so if both views are missing the message names
        // btn_back.
        missingId:
        {
            id = R.id.btn_back;
            ImageView btnBack = rootView.findViewById(R.id.btn_back);
            if (btnBack == null) {
                break missingId;
            }

            id = com.lorvinix.basics.R.id.tv_title;
            TextView tvTitle = rootView.findViewById(com.lorvinix.basics.R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast runs last; a root that is not a RelativeLayout throws
            // ClassCastException after both lookups succeed.
            return new TitleWhiteBinding((RelativeLayout) rootView, btnBack, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
