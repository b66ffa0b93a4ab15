/*
 * Binds the shortcut-permission dialog, whose RelativeLayout root contains a close image, a video
 * button, a sign ConstraintLayout and two coin text views. inflate creates the detached tree,
 * optionally attaches it, and calls bind, which looks up five children by id and wraps them with
 * the root. The root is exposed twice, through getRoot and through the background field, because
 * bind reuses the root instead of searching for a separate view.
 */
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
  public final ImageView closeImage;

  @NonNull
  public final Button goSeeVideoButton;

  /**
   * Same object as rootView; bind assigns it from the root cast rather than from a findViewById
   * lookup, so it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final ConstraintLayout signLayout;

  @NonNull
  public final TextView coinNumText;

  @NonNull
  public final TextView coinTipText;

  private ShortcutPermissionDialogBinding(@NonNull RelativeLayout rootView,
                                          @NonNull ImageView closeImage,
                                          @NonNull Button goSeeVideoButton,
                                          @NonNull RelativeLayout background,
                                          @NonNull ConstraintLayout signLayout,
                                          @NonNull TextView coinNumText,
                                          @NonNull TextView coinTipText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.goSeeVideoButton = goSeeVideoButton;
    this.background = background;
    this.signLayout = signLayout;
    this.coinNumText = coinNumText;
    this.coinTipText = coinTipText;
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
    // The inflater gets parent for layout params but does not attach; attachment is the manual
    // addView on the next lines.
    View root = inflater.inflate(R.layout.dialog_show_shortcut_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortcutPermissionDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go btn_close, btn_go_see_video, ll_sign, tv_get_coin_num, tv_get_coin_tip. Each sets
    // id first, so a break reports the view that was being searched for.
    missingId: {
      id = R.id.btn_close;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.btn_go_see_video;
      Button goSeeVideoButton = rootView.findViewById(id);
      if (goSeeVideoButton == null) {
        break missingId;
      }

      // This cast runs before ll_sign is searched, so a root that is not a RelativeLayout throws
      // ClassCastException even when later ids are missing.
      RelativeLayout background = (RelativeLayout) rootView;

      id = R.id.ll_sign;
      ConstraintLayout signLayout = rootView.findViewById(id);
      if (signLayout == null) {
        break missingId;
      }

      id = R.id.tv_get_coin_num;
      TextView coinNumText = rootView.findViewById(id);
      if (coinNumText == null) {
        break missingId;
      }

      id = R.id.tv_get_coin_tip;
      TextView coinTipText = rootView.findViewById(id);
      if (coinTipText == null) {
        break missingId;
      }

      return new ShortcutPermissionDialogBinding((RelativeLayout) rootView, closeImage,
          goSeeVideoButton, background, signLayout, coinNumText, coinTipText);
    }
    // Reached only through a break, with id as the last id tried, e.g. ll_sign when the sign
    // layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
