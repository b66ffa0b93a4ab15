/*
 * Binds the exit-confirmation dialog layout. inflate creates the detached view tree, optionally
 * attaches it, and passes the root to bind, which finds the two text views and fails fast if
 * either is absent. The RelativeLayout root and both text views are fixed at construction and
 * exposed through getRoot and the public fields.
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

import com.welnolia.qifufozhu.R;

/**
 * View binding for the {@code dialog_show_out_private} layout.
 */
public final class ExitSureDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView exitText;

  @NonNull
  public final TextView sureText;

  private ExitSureDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView exitText,
                                @NonNull TextView sureText) {
    this.rootView = rootView;
    this.exitText = exitText;
    this.sureText = sureText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitSureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitSureDialogBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_show_out_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitSureDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tv_exit, then tv_sure, and id holds the one just tried. When
    // tv_exit is missing, the message names it and tv_sure is never searched.
    missingId: {
      id = R.id.tv_exit;
      TextView exitText = rootView.findViewById(id);
      if (exitText == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView sureText = rootView.findViewById(id);
      if (sureText == null) {
        break missingId;
      }

      // Throws ClassCastException rather than the missing-view error if the root is not a
      // RelativeLayout.
      return new ExitSureDialogBinding((RelativeLayout) rootView, exitText, sureText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
