/*
 * Wraps a view tree inflated from popup_splash and exposes its QMUI round linear layout root plus
 * four children as typed fields. Creation runs through inflate followed by bind, or through bind
 * alone on an inflated view. bind looks up each child by id and throws on the first one it cannot
 * find, so no instance is built with a missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welnolia.qifufozhu.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class PopupSplashBinding implements ViewBinding {
  /**
   * Comes from the cast in bind, so the top element of popup_splash must be a
   * QMUIRoundLinearLayout, or bind throws ClassCastException.
   */
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnAgree;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvHint;

  private PopupSplashBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull QMUIRoundButton btnAgree, @NonNull TextView btnExit,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnExit = btnExit;
    this.scrollView = scrollView;
    this.tvHint = tvHint;
  }

  @NonNull
  @Override
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent set to true requires a non-null
    // parent for the addView call.
    View root = inflater.inflate(R.layout.popup_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSplashBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; the exception below names its id.
    int id;
    missingId: {
      id = R.id.btnAgree;
      QMUIRoundButton btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnExit;
      TextView btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      // The layout id is scroll while the field is scrollView, so renaming either one means
      // updating this lookup to match.
      id = R.id.scroll;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      return new PopupSplashBinding((QMUIRoundLinearLayout) rootView, btnAgree, btnExit, scrollView,
          tvHint);
    }
    // Reached only after a break. id then holds whichever id failed first, checked in the order
    // btnAgree, btnExit, scroll, tvHint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
