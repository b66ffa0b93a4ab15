/*
 * Binds the news activity layout: a LinearLayout root with a back button ImageView, a FrameLayout
 * that serves as the web content holder, and a title TextView. The inflate overloads create the
 * tree and pass it to bind. bind looks up the three children in order and throws, naming the first
 * ID it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnolia.qifufozhu.R;

public final class NewsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FrameLayout flWebLayout;

  @NonNull
  public final TextView tvTitle;

  private NewsActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull FrameLayout flWebLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.flWebLayout = flWebLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded to the inflater; when it is true, the root is
    // added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run btn_back, then fl_web_layout, then tv_title; that order decides which ID the
    // error names when more than one is missing.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.fl_web_layout;
      FrameLayout flWebLayout = rootView.findViewById(id);
      if (flWebLayout == null) {
        break missingId;
      }

      // The title's ID comes from the com.lorvinix.basics R class, not the app's R. The layout must
      // use that ID for this lookup to find the view.
      id = com.lorvinix.basics.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws before the holder is built.
      return new NewsActivityBinding((LinearLayout) rootView, btnBack, flWebLayout, tvTitle);
    }
    // getResourceName works here even for the library ID, because it resolves the integer through
    // the app's merged resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
