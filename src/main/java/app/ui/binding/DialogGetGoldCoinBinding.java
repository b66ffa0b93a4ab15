/*
 * Wraps a view tree inflated from dialog_get_gold_coin and exposes its root plus four child views
 * as typed fields. inflate builds the tree and passes its root to bind. bind finds each required
 * view by id, then either constructs the object or throws on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welnolia.qifufozhu.R;

public final class DialogGetGoldCoinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGoSeeVideo;

  /**
   * This field is not looked up by id. It is the root view itself, so flBackground and getRoot()
   * return the same object.
   */
  @NonNull
  public final RelativeLayout flBackground;

  @NonNull
  public final ConstraintLayout llSign;

  @NonNull
  public final TextView tvGetCoinNum;

  @NonNull
  public final TextView tvGetCoinTip;

  private DialogGetGoldCoinBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnGoSeeVideo, @NonNull RelativeLayout flBackground,
      @NonNull ConstraintLayout llSign, @NonNull TextView tvGetCoinNum,
      @NonNull TextView tvGetCoinTip) {
    this.rootView = rootView;
    this.btnGoSeeVideo = btnGoSeeVideo;
    this.flBackground = flBackground;
    this.llSign = llSign;
    this.tvGetCoinNum = tvGetCoinNum;
    this.tvGetCoinTip = tvGetCoinTip;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetGoldCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetGoldCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the view is added in the next step. That
    // step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_get_gold_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetGoldCoinBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; the exception below names its id.
    int id;
    missingId: {
      id = R.id.btn_go_see_video;
      Button btnGoSeeVideo = rootView.findViewById(id);
      if (btnGoSeeVideo == null) {
        break missingId;
      }

      // Taken straight from rootView, so it cannot be null and needs no break. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout flBackground = (RelativeLayout) rootView;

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

      // The same root is passed twice, once as rootView and once as flBackground.
      return new DialogGetGoldCoinBinding((RelativeLayout) rootView, btnGoSeeVideo,
          flBackground, llSign, tvGetCoinNum, tvGetCoinTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
