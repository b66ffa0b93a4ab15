/*
 * Holds the root RelativeLayout of the fragment_detail_course_list layout and its single
 * RecyclerView child, found by id rv. inflate always inflates detached and then delegates to bind,
 * so every path goes through bind's check that the RecyclerView exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.welnolia.qifufozhu.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FragmentDetailCourseListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final RecyclerView rv;

    private FragmentDetailCourseListBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rv) {
        this.rootLayout = rootView;
        this.rv = rv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentDetailCourseListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDetailCourseListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here even when attachToParent is true; the addView below does the
        // attaching, and a null parent at that point throws NullPointerException.
        View view = inflater.inflate(R.layout.fragment_detail_course_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentDetailCourseListBinding bind(@NonNull View rootView) {
        // With only one required child no labeled block is needed; a null lookup reports the
        // resource name of rv directly.
        int id = R.id.rv;
        RecyclerView rv = rootView.findViewById(id);
        if (rv == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the layout root is not a RelativeLayout.
        return new FragmentDetailCourseListBinding((RelativeLayout) rootView, rv);
    }
}
