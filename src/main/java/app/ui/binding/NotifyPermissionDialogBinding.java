/*
 * Binds the dialog_show_notify_permission layout: a RelativeLayout root with a start button, a
 * text, a close image, a centre LinearLayout and a further image. inflate loads the layout, and
 * bind resolves five ids in order, throwing with the name of the first one missing.
 * backgroundLayout is not looked up by id: bind fills it from the root, so it and getRoot return
 * the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnolia.qifufozhu.R;

public final class NotifyPermissionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button startButton;

  @NonNull
  public final TextView knownText;

  /**
   * The same instance as rootView, not a separate child, so changes to it act on the whole dialog
   * root.
   */
  @NonNull
  public final RelativeLayout backgroundLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout centerLayout;

  /**
   * Filled from the id tv_get_permmsion, which must be on an ImageView in the layout; otherwise
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView permissionImage;

  private NotifyPermissionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button startButton, @NonNull TextView knownText,
      @NonNull RelativeLayout backgroundLayout, @NonNull ImageView closeImage,
      @NonNull LinearLayout centerLayout, @NonNull ImageView permissionImage) {
    this.rootView = rootView;
    this.startButton = startButton;
    this.knownText = knownText;
    this.backgroundLayout = backgroundLayout;
    this.closeImage = closeImage;
    this.centerLayout = centerLayout;
    this.permissionImage = permissionImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is explicit below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_show_notify_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyPermissionDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // The order is btn_go_start, btn_i_konwn, iv_close, ll_center, tv_get_permmsion. For example,
    // if iv_close is absent, the two earlier lookups pass and the message names iv_close.
    missingId: {
      id = R.id.btn_go_start;
      Button startButton = rootView.findViewById(id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.btn_i_konwn;
      TextView knownText = rootView.findViewById(id);
      if (knownText == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout centerLayout = rootView.findViewById(id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.tv_get_permmsion;
      ImageView permissionImage = rootView.findViewById(id);
      if (permissionImage == null) {
        break missingId;
      }

      // The root layout doubles as the background layout.
      return new NotifyPermissionDialogBinding((RelativeLayout) rootView, startButton, knownText,
          (RelativeLayout) rootView, closeImage, centerLayout, permissionImage);
    }
    // Reached only on a break; id holds the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
