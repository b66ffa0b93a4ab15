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

/**
 * View binding for the notification permission dialog. All five looked-up views are required.
 */
public final class NotifyPermissionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGoStart;

  @NonNull
  public final TextView btnIKonwn;

  /**
   * This is always the same view as the root, because bind passes rootView for both.
   */
  @NonNull
  public final RelativeLayout backgroundLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final ImageView tvGetPermmsion;

  private NotifyPermissionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnGoStart, @NonNull TextView btnIKonwn,
      @NonNull RelativeLayout backgroundLayout, @NonNull ImageView ivClose,
      @NonNull LinearLayout llCenter, @NonNull ImageView tvGetPermmsion) {
    this.rootView = rootView;
    this.btnGoStart = btnGoStart;
    this.btnIKonwn = btnIKonwn;
    this.backgroundLayout = backgroundLayout;
    this.ivClose = ivClose;
    this.llCenter = llCenter;
    this.tvGetPermmsion = tvGetPermmsion;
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
    // The parent supplies layout params without attaching. Attaching happens below only on
    // request, and then the parent must not be null.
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
    // Views are checked in this order, so when several are missing, only the first one is named in
    // the exception.
    missingId: {
      id = R.id.btn_go_start;
      Button btnGoStart = rootView.findViewById(id);
      if (btnGoStart == null) {
        break missingId;
      }

      id = R.id.btn_i_konwn;
      TextView btnIKonwn = rootView.findViewById(id);
      if (btnIKonwn == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = rootView.findViewById(id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.tv_get_permmsion;
      // The declared type must match the view in the layout; otherwise the assignment throws
      // ClassCastException.
      ImageView tvGetPermmsion = rootView.findViewById(id);
      if (tvGetPermmsion == null) {
        break missingId;
      }

      // The root layout doubles as the background layout.
      return new NotifyPermissionDialogBinding((RelativeLayout) rootView, btnGoStart, btnIKonwn,
          (RelativeLayout) rootView, ivClose, llCenter, tvGetPermmsion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
