/*
 * Binds the wooden-fish activity layout, whose ConstraintLayout root also serves as its black
 * background, plus one MuYuLayout child. inflate passes the new tree to bind. bind looks up the
 * single child directly, without the labelled-block pattern used for layouts with several
 * children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welnolia.qifufozhu.R;
import com.welnolia.qifufozhu.fozhu.common.MuYuLayout;

public final class MuYuActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout blackBackground;

  @NonNull
  public final MuYuLayout muYuLayout;

  private MuYuActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout blackBackground, @NonNull MuYuLayout muYuLayout) {
    this.rootView = rootView;
    this.blackBackground = blackBackground;
    this.muYuLayout = muYuLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MuYuActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MuYuActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_muyu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MuYuActivityBinding bind(@NonNull View rootView) {
    // The root itself is the background view, so blackBackground and the private rootView refer to
    // the same object.
    ConstraintLayout blackBackground = (ConstraintLayout) rootView;

    MuYuLayout muYuLayout = rootView.findViewById(R.id.muYuLayout);
    if (muYuLayout == null) {
      // The resource name is looked up only on failure, so a successful bind never touches
      // Resources.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.muYuLayout)));
    }

    // The root is cast a second time here, so both fields hold the same ConstraintLayout instance.
    return new MuYuActivityBinding((ConstraintLayout) rootView, blackBackground, muYuLayout);
  }
}
