package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.welnolia.qifufozhu.R;

/**
 * View binding for a course list item. All eight child views are required, so a layout variant
 * missing any of them fails in bind.
 */
public final class CourseItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageFilterView logoImage;

  @NonNull
  public final ImageView vipImage;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final TextView courseCountText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView personNumText;

  @NonNull
  public final TextView typeText;

  private CourseItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageFilterView logoImage,
      @NonNull ImageView vipImage, @NonNull RelativeLayout leftLayout,
      @NonNull TextView courseCountText, @NonNull TextView feeText, @NonNull TextView leftText,
      @NonNull TextView personNumText, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.vipImage = vipImage;
    this.leftLayout = leftLayout;
    this.courseCountText = courseCountText;
    this.feeText = feeText;
    this.leftText = leftText;
    this.personNumText = personNumText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. When attachToParent is true, the parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_list_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Views are checked in field order, and the first missing one is named in the exception. For
    // example, if both tv_fufei and tv_type are absent, only tv_fufei is reported.
    missingId: {
      id = R.id.iv_logo;
      // The view in the layout must be an ImageFilterView, or this assignment throws
      // ClassCastException.
      ImageFilterView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView vipImage = rootView.findViewById(id);
      if (vipImage == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout leftLayout = rootView.findViewById(id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.tv_course_count;
      TextView courseCountText = rootView.findViewById(id);
      if (courseCountText == null) {
        break missingId;
      }

      id = R.id.tv_fufei;
      TextView feeText = rootView.findViewById(id);
      if (feeText == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView leftText = rootView.findViewById(id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.tv_person_num;
      TextView personNumText = rootView.findViewById(id);
      if (personNumText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new CourseItemBinding((RelativeLayout) rootView, logoImage, vipImage, leftLayout,
          courseCountText, feeText, leftText, personNumText, typeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
