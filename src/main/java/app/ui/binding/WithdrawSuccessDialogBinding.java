/*
 * Binds the withdraw-success dialog: a RelativeLayout root holding a copy text, a get-more button,
 * a sign LinearLayout and the tv_wechat_id text. inflate creates the tree detached, attaches it
 * when attachToParent is true, and hands it to bind. bind finds four children by id and builds the
 * binding, also storing the root as background. Every field is final, so one instance always
 * points at the views from a single inflation.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnolia.qifufozhu.R;

/**
 * View binding for the {@code dialog_withdraw_success} layout.
 */
public final class WithdrawSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final Button getMoreButton;

  @NonNull
  public final RelativeLayout background;

  /**
   * Typed as LinearLayout, while the shortcut-permission binding expects a ConstraintLayout under
   * the same ll_sign id; each binding class checks only its own layout.
   */
  @NonNull
  public final LinearLayout signLayout;

  @NonNull
  public final TextView wechatIdText;

  private WithdrawSuccessDialogBinding(@NonNull RelativeLayout rootView,
                                       @NonNull TextView copyText,
                                       @NonNull Button getMoreButton,
                                       @NonNull RelativeLayout background,
                                       @NonNull LinearLayout signLayout,
                                       @NonNull TextView wechatIdText) {
    this.rootView = rootView;
    this.copyText = copyText;
    this.getMoreButton = getMoreButton;
    this.background = background;
    this.signLayout = signLayout;
    this.wechatIdText = wechatIdText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
    // Layout params come from parent; the view is attached, if at all, by the addView below.
    View root = inflater.inflate(R.layout.dialog_withdraw_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawSuccessDialogBinding bind(@NonNull View rootView) {
    int id;
    // There are four lookups, in the order btn_copy, btn_get_more, ll_sign, tv_wechat_id. The
    // first null breaks out with id set to that view's id.
    missingId: {
      id = R.id.btn_copy;
      TextView copyText = rootView.findViewById(id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.btn_get_more;
      Button getMoreButton = rootView.findViewById(id);
      if (getMoreButton == null) {
        break missingId;
      }

      // The root cast happens between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before ll_sign is checked.
      RelativeLayout background = (RelativeLayout) rootView;

      id = R.id.ll_sign;
      LinearLayout signLayout = rootView.findViewById(id);
      if (signLayout == null) {
        break missingId;
      }

      id = R.id.tv_wechat_id;
      TextView wechatIdText = rootView.findViewById(id);
      if (wechatIdText == null) {
        break missingId;
      }

      return new WithdrawSuccessDialogBinding((RelativeLayout) rootView, copyText, getMoreButton,
          background, signLayout, wechatIdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
