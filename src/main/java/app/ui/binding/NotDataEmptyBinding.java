/*
 * Wraps the empty-data layout, whose RelativeLayout root is its only bound view. Because of that,
 * bind just checks and casts the given view. inflate inflates the view unattached and adds it to
 * the parent first when asked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnolia.qifufozhu.R;

import java.util.Objects;

public final class NotDataEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private NotDataEmptyBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotDataEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotDataEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.not_data_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotDataEmptyBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException whose message is rootView; a view that is
    // not a RelativeLayout fails the cast on the next line.
    Objects.requireNonNull(rootView, "rootView");
    return new NotDataEmptyBinding((RelativeLayout) rootView);
  }
}
