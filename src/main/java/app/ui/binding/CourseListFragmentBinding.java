/*
 * Holds typed references to the course list layout: a RelativeLayout root holding a
 * TwinklingRefreshLayout and a RecyclerView. inflate creates the view tree and passes it to bind,
 * which checks that both children exist before building the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welnolia.qifufozhu.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public final class CourseListFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TwinklingRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  private CourseListFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TwinklingRefreshLayout refresh, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done separately below. Because
    // of that, a null parent combined with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.fragment_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // refresh is checked before rv, so if both are missing, the error names refresh.
    missingId: {
      id = R.id.refresh;
      TwinklingRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's outermost element must be one.
      return new CourseListFragmentBinding((RelativeLayout) rootView, refresh, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
