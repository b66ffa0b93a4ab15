/*
 * A view binding with no data: inflate builds the layout and keeps the root and the text view, and
 * getRoot hands the root to the fragment.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welnolia.qifufozhu.R;

/**
 * Binds fragment_course_describe: the course description text in a scroll view.
 */
public final class FragmentCourseDescribeBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final android.widget.TextView tvContent;

    private FragmentCourseDescribeBinding(@NonNull NestedScrollView rootView, @NonNull android.widget.TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCourseDescribeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so layout_ attributes on the root are ignored and the caller
        // must add the root to a container.
        View root = inflater.inflate(R.layout.fragment_course_describe, null, false);
        return new FragmentCourseDescribeBinding((NestedScrollView) root, root.findViewById(R.id.tvContent));
    }
}
