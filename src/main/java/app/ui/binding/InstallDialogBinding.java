/*
 * Binds the dialog_show_install layout, a RelativeLayout with a cancel text and a confirm text.
 * inflate loads the layout and bind finds both texts, throwing with the resource name of the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.basics.R;

public final class InstallDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView confirmView;

  private InstallDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelView,
      @NonNull TextView confirmView) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.confirmView = confirmView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstallDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstallDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is done explicitly, so bind receives the
    // inflated root.
    View root = inflater.inflate(com.welnolia.qifufozhu.R.layout.dialog_show_install, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // cancelView is checked first; if it is missing, confirmView is never searched.
    missingId: {
      id = R.id.tv_cancel;
      TextView cancelView = rootView.findViewById(id);
      if (cancelView == null) {
        break missingId;
      }

      id = com.welnolia.qifufozhu.R.id.tv_comfirm;
      TextView confirmView = rootView.findViewById(id);
      if (confirmView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new InstallDialogBinding((RelativeLayout) rootView, cancelView, confirmView);
    }
    // Only reached after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
