/*
 * Binds the VIP pay dialog, whose RelativeLayout root holds cancel, pay and tip text views.
 * inflate builds the detached tree, attaches it when asked, and passes it to bind. bind resolves
 * the three ids and stores the root both as rootView and as background. Resource ids come from two
 * R classes: the imported one supplies btn_cancel, while the layout, btn_pay and tv_tip use the
 * fully qualified R class.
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

import com.lorvinix.basics.R;

/**
 * View binding for the {@code dialog_vip_pay_un} layout.
 */
public final class VipPayDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView payText;

  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final TextView tipText;

  private VipPayDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelText,
                              @NonNull TextView payText, @NonNull RelativeLayout background,
                              @NonNull TextView tipText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.payText = payText;
    this.background = background;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipPayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipPayDialogBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.welnolia.qifufozhu.R.layout.dialog_vip_pay_un, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipPayDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id comes from the imported R class, unlike the layout and the other two ids.
      id = R.id.btn_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = com.welnolia.qifufozhu.R.id.btn_pay;
      TextView payText = rootView.findViewById(id);
      if (payText == null) {
        break missingId;
      }

      // The root doubles as background, so no lookup is needed and it cannot cause a missing-view
      // error.
      RelativeLayout background = (RelativeLayout) rootView;

      id = com.welnolia.qifufozhu.R.id.tv_tip;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      return new VipPayDialogBinding((RelativeLayout) rootView, cancelText, payText, background,
          tipText);
    }
    // id holds whichever of btn_cancel, btn_pay or tv_tip was searched last, and that view's
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
