/*
 * Holds typed references to the views of the course fragment layout: a LinearLayout root with a
 * RecyclerView, a ViewPager2 and a TabLayout. Both inflate overloads end in bind, which finds each
 * child by ID and builds the holder. getRoot hands back the root so a caller can install it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welnolia.qifufozhu.R;

public final class CourseFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ViewPager2 vp;

  @NonNull
  public final TabLayout webTabLayout;

  /**
   * Private, so bind is the only way to create an instance, and it does so only after every
   * required child has been found.
   */
  private CourseFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull ViewPager2 vp, @NonNull TabLayout webTabLayout) {
    this.rootView = rootView;
    this.rv = rv;
    this.vp = vp;
    this.webTabLayout = webTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's layout params, but the inflater is told not to attach it;
    // attaching happens just below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up when a break leaves this block, so the exception
    // names the first missing view. For example, if rv is found but vp is not, the message ends in
    // the resource name for id/vp.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      id = R.id.web_tab_layout;
      TabLayout webTabLayout = rootView.findViewById(id);
      if (webTabLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new CourseFragmentBinding((LinearLayout) rootView, rv, vp, webTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
