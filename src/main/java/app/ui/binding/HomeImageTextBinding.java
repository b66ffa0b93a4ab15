package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnolia.qifufozhu.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

/**
 * View binding for the image-and-text home item. All four child views are required.
 */
public final class HomeImageTextBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView coverImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView introText;

  @NonNull
  public final TextView titleText;

  private HomeImageTextBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull QMUIRadiusImageView coverImage, @NonNull TextView countText,
      @NonNull TextView introText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.countText = countText;
    this.introText = introText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params. When
    // attachToParent is true, the parent must not be null.
    View root = inflater.inflate(R.layout.item_home_image_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeImageTextBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Lookups run in field order, so when several views are missing, only the first one is named
    // in the exception.
    missingId: {
      id = R.id.ivCover;
      QMUIRadiusImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TextView introText = rootView.findViewById(id);
      if (introText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the inflated root is not a QMUIRoundLinearLayout.
      return new HomeImageTextBinding((QMUIRoundLinearLayout) rootView, coverImage, countText,
          introText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
