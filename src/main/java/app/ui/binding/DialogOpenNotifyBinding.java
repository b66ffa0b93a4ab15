/*
 * Binds dialog_open_notify, whose root is a RelativeLayout, to four typed fields. inflate builds
 * the tree and passes the root to bind. bind finds two buttons and a LinearLayout by id and uses
 * the root itself as flBackground. A missing view stops the lookups and raises an exception that
 * carries that view's resource name.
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

public final class DialogOpenNotifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGoSetting;

  @NonNull
  public final TextView btnNoSetting;

  /**
   * Same object as the root, exposed under its own field name.
   */
  @NonNull
  public final RelativeLayout flBackground;

  @NonNull
  public final LinearLayout llSign;

  private DialogOpenNotifyBinding(@NonNull RelativeLayout rootView, @NonNull Button btnGoSetting,
      @NonNull TextView btnNoSetting, @NonNull RelativeLayout flBackground,
      @NonNull LinearLayout llSign) {
    this.rootView = rootView;
    this.btnGoSetting = btnGoSetting;
    this.btnNoSetting = btnNoSetting;
    this.flBackground = flBackground;
    this.llSign = llSign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_open_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenNotifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_go_setting;
      Button btnGoSetting = rootView.findViewById(id);
      if (btnGoSetting == null) {
        break missingId;
      }

      id = R.id.btn_no_setting;
      TextView btnNoSetting = rootView.findViewById(id);
      if (btnNoSetting == null) {
        break missingId;
      }

      // Taken from the root by cast, not by id, so it needs no null check. A root of any other
      // type throws ClassCastException.
      RelativeLayout flBackground = (RelativeLayout) rootView;

      id = R.id.ll_sign;
      LinearLayout llSign = rootView.findViewById(id);
      if (llSign == null) {
        break missingId;
      }

      return new DialogOpenNotifyBinding((RelativeLayout) rootView, btnGoSetting, btnNoSetting,
          flBackground, llSign);
    }
    // id still holds the lookup that failed. For example, if only ll_sign is absent, it names
    // ll_sign.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
