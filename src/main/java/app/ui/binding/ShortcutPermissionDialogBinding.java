package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welnolia.qifufozhu.R;

/**
 * View binding for the {@code dialog_show_shortcut_permission} layout.
 */
public final class ShortcutPermissionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnGoSeeVideo;

  /**
   * Same object as rootView, exposed under its own name.
   */
  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final ConstraintLayout llSign;

  @NonNull
  public final TextView tvGetCoinNum;

  @NonNull
  public final TextView tvGetCoinTip;

  private ShortcutPermissionDialogBinding(@NonNull RelativeLayout rootView,
                                          @NonNull ImageView btnClose,
                                          @NonNull Button btnGoSeeVideo,
                                          @NonNull RelativeLayout background,
                                          @NonNull ConstraintLayout llSign,
                                          @NonNull TextView tvGetCoinNum,
                                          @NonNull TextView tvGetCoinTip) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGoSeeVideo = btnGoSeeVideo;
    this.background = background;
    this.llSign = llSign;
    this.tvGetCoinNum = tvGetCoinNum;
    this.tvGetCoinTip = tvGetCoinTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortcutPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortcutPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
    // The parent only sets layout params. Attaching in inflate would return the parent, and bind
    // would then search the wrong view.
    View root = inflater.inflate(R.layout.dialog_show_shortcut_permission, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortcutPermissionDialogBinding bind(@NonNull View rootView) {
    // Keeps the last ID tried, so the error names the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_go_see_video;
      Button btnGoSeeVideo = rootView.findViewById(id);
      if (btnGoSeeVideo == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so it needs no null check and cannot be
      // the reported missing ID.
      RelativeLayout background = (RelativeLayout) rootView;

      id = R.id.ll_sign;
      ConstraintLayout llSign = rootView.findViewById(id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.tv_get_coin_num;
      TextView tvGetCoinNum = rootView.findViewById(id);
      if (tvGetCoinNum == null) {
        break missingId;
      }

      id = R.id.tv_get_coin_tip;
      TextView tvGetCoinTip = rootView.findViewById(id);
      if (tvGetCoinTip == null) {
        break missingId;
      }

      // Both the root cast and background require the layout root to be a RelativeLayout.
      return new ShortcutPermissionDialogBinding((RelativeLayout) rootView, btnClose,
          btnGoSeeVideo, background, llSign, tvGetCoinNum, tvGetCoinTip);
    }
    // Converts the numeric ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
