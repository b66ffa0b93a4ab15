/*
 * Binds the dialog_show_out_app layout: a RelativeLayout root with a LinearLayout found by ll_ad
 * and two texts found by tv_exit and tv_sure. inflate loads the layout, and bind finds the three
 * children in order, throwing with the resource name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnolia.qifufozhu.R;

public final class OutAppDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Container bound by ll_ad; bind only checks that it exists and puts nothing into it.
   */
  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final TextView exitText;

  @NonNull
  public final TextView sureText;

  private OutAppDialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull TextView exitText, @NonNull TextView sureText) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.exitText = exitText;
    this.sureText = sureText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but not attached, so the inflated root itself is
    // returned to bind.
    View root = inflater.inflate(R.layout.dialog_show_out_app, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutAppDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // The ids are checked as ll_ad, tv_exit, tv_sure. The first null stops the search, with id
    // naming that view.
    missingId: {
      id = R.id.ll_ad;
      LinearLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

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

      // The cast throws if the root is not a RelativeLayout.
      return new OutAppDialogBinding((RelativeLayout) rootView, adLayout, exitText, sureText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
