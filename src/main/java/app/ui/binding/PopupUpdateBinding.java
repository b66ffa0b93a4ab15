/*
 * Binds popup_update, whose root is a LinearLayout, to six typed views: a close image, an icon, a
 * QMUI progress bar, two text views and a QMUI round button. inflate builds the tree without
 * attaching and passes the root to bind. bind finds each view by id in turn and returns a complete
 * holder or throws on the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnolia.qifufozhu.R;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class PopupUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Looked up by the id iv1, so the field name and the id differ.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final QMUIProgressBar progressBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDownload;

  /**
   * Typed QMUIRoundButton, so the view with id tvVersion must be that class.
   */
  @NonNull
  public final QMUIRoundButton tvVersion;

  private PopupUpdateBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView icon, @NonNull QMUIProgressBar progressBar, @NonNull TextView tvContent,
      @NonNull TextView tvDownload, @NonNull QMUIRoundButton tvVersion) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.icon = icon;
    this.progressBar = progressBar;
    this.tvContent = tvContent;
    this.tvDownload = tvDownload;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.popup_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupUpdateBinding bind(@NonNull View rootView) {
    // Keeps the current lookup's id for the error message.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The id for progressBar comes from com.lorvinix.basics.R, not the app's R.
      id = com.lorvinix.basics.R.id.progressBar;
      QMUIProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The remaining ids come from the app's R again.
      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      QMUIRoundButton tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException.
      return new PopupUpdateBinding((LinearLayout) rootView, btnClose, icon, progressBar, tvContent,
          tvDownload, tvVersion);
    }
    // Names only the first missing id. For example, if tvDownload is absent, tvVersion is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
