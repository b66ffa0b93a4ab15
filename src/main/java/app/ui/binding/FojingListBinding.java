/*
 * Binds the activity_fojing_list layout: a LinearLayout root holding a CommonTitleBar, a plain
 * line view, a TwinklingRefreshLayout and a RecyclerView. The inflate overloads inflate that
 * layout and pass the root to bind. bind resolves the four ids in order and throws on the first
 * one missing, so the constructor is only reached with every field found.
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

import com.welnolia.qifufozhu.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class FojingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TwinklingRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CommonTitleBar titleBar;

  private FojingListBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull TwinklingRefreshLayout refresh, @NonNull RecyclerView rv,
      @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.line = line;
    this.refresh = refresh;
    this.rv = rv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FojingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FojingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fojing_list, parent, false);
    // A true attachToParent with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FojingListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // The lookup order is line, refresh, rv, titleBar. The first null breaks out with id naming
    // that view, and the later views are not searched.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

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

      id = R.id.titleBar;
      CommonTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FojingListBinding((LinearLayout) rootView, line, refresh, rv,
          titleBar);
    }
    // Only reached via a break, with id holding the resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
