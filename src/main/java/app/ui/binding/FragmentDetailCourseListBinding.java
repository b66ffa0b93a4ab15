package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.welnolia.qifufozhu.R;

import c.b.l0;
import c.b.n0;
import c.n0.c_2;

/**
 * Holds the root and the list, whose field name differs from its id rv.
 */
public final class FragmentDetailCourseListBinding implements c_2 {
    @l0
    private final RelativeLayout rootLayout;

    @l0
    public final RecyclerView recyclerView;

    private FragmentDetailCourseListBinding(@l0 RelativeLayout rootView, @l0 RecyclerView rv) {
        this.rootLayout = rootView;
        this.recyclerView = rv;
    }

    @Override
    @l0
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @l0
    public static FragmentDetailCourseListBinding inflate(@l0 LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @l0
    public static FragmentDetailCourseListBinding inflateWithParent(@l0 LayoutInflater inflater,
            @n0 ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is this layout's root; a null parent with
        // attachToParent true throws on addView.
        View view = inflater.inflate(R.layout.fragment_detail_course_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @l0
    public static FragmentDetailCourseListBinding bind(@l0 View rootView) {
        // With only one view to find, no labeled block is needed to carry the failing id.
        int id = R.id.rv;
        RecyclerView recyclerView = rootView.findViewById(id);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a RelativeLayout.
        return new FragmentDetailCourseListBinding((RelativeLayout) rootView, recyclerView);
    }
}
