/*
 * Inflates or wraps the item_list_course layout and looks up its eight child views once, keeping
 * them as final fields so callers avoid repeated findViewById calls. Both inflate overloads end in
 * bind. bind walks the ids in a fixed order and throws on the first one absent from the view tree,
 * so a returned binding has every field set. The layout root must be a RelativeLayout, because
 * bind casts it.
 */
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

public final class CourseItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageFilterView ivLogo;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final TextView tvFufei;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvPersonNum;

  @NonNull
  public final TextView tvType;

  private CourseItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageFilterView ivLogo,
      @NonNull ImageView ivVip, @NonNull RelativeLayout rlLeft,
      @NonNull TextView tvCourseCount, @NonNull TextView tvFufei, @NonNull TextView tvLeft,
      @NonNull TextView tvPersonNum, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivVip = ivVip;
    this.rlLeft = rlLeft;
    this.tvCourseCount = tvCourseCount;
    this.tvFufei = tvFufei;
    this.tvLeft = tvLeft;
    this.tvPersonNum = tvPersonNum;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false means the root gets no parent-generated layout params and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it still generates layout params for the root,
    // while inflate returns the inflated view rather than the parent; attaching is done explicitly
    // below.
    View root = inflater.inflate(R.layout.item_list_course, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Each failed lookup breaks out while id still holds that view's id, so the error names the
    // first missing view. For example, if iv_logo is found but iv_vip is absent, the remaining six
    // are never searched and the message names iv_vip.
    missingId: {
      id = R.id.iv_logo;
      ImageFilterView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = rootView.findViewById(id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.tv_course_count;
      TextView tvCourseCount = rootView.findViewById(id);
      if (tvCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_fufei;
      TextView tvFufei = rootView.findViewById(id);
      if (tvFufei == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_person_num;
      TextView tvPersonNum = rootView.findViewById(id);
      if (tvPersonNum == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new CourseItemBinding((RelativeLayout) rootView, ivLogo, ivVip, rlLeft,
          tvCourseCount, tvFufei, tvLeft, tvPersonNum, tvType);
    }
    // Reached only through a break; turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
