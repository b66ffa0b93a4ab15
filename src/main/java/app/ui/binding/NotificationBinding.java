/*
 * Typed holder for the notification layout: icon, next and play-pause images, plus app name, title
 * and subtitle text, all under a LinearLayout root. inflate produces the view unattached, adds it
 * to the parent only on request, and passes it to bind. bind resolves each child by id in a fixed
 * order and throws a NullPointerException naming the first id it cannot find. Instances are
 * immutable once bind returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvinix.basics.R;

public final class NotificationBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView ivIcon;

  @androidx.annotation.NonNull
  public final ImageView ivNext;

  @androidx.annotation.NonNull
  public final ImageView ivPlayPause;

  @androidx.annotation.NonNull
  public final TextView tvAppname;

  @androidx.annotation.NonNull
  public final TextView tvSubtitle;

  @androidx.annotation.NonNull
  public final TextView tvTitle;

  private NotificationBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ImageView ivIcon, @androidx.annotation.NonNull ImageView ivNext,
      @androidx.annotation.NonNull ImageView ivPlayPause,
      @androidx.annotation.NonNull TextView tvAppname, @androidx.annotation.NonNull TextView tvSubtitle,
      @androidx.annotation.NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivNext = ivNext;
    this.ivPlayPause = ivPlayPause;
    this.tvAppname = tvAppname;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static NotificationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static NotificationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that bind receives the inflated LinearLayout itself, not the
    // parent.
    View root = inflater.inflate(com.welnolia.qifufozhu.R.layout.notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static NotificationBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Lookup order decides which id is reported when several are missing: with both iv_next and
    // tv_title absent, only iv_next is named.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = com.welnolia.qifufozhu.R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = com.welnolia.qifufozhu.R.id.iv_play_pause;
      ImageView ivPlayPause = rootView.findViewById(id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = com.welnolia.qifufozhu.R.id.tv_appname;
      TextView tvAppname = rootView.findViewById(id);
      if (tvAppname == null) {
        break missingId;
      }

      id = com.welnolia.qifufozhu.R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups found their views; a root that is not a LinearLayout
      // fails with ClassCastException.
      return new NotificationBinding((LinearLayout) rootView, ivIcon, ivNext, ivPlayPause,
          tvAppname, tvSubtitle, tvTitle);
    }
    // getResourceName turns the stored int id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
