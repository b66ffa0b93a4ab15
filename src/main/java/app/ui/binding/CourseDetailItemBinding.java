/*
 * Wraps an inflated course-list row. inflate builds the view tree from the layout without
 * attaching it, optionally adds it to a parent, then hands the root to bind. bind looks up the
 * play icon and four text views by id and stores them in final fields. The constructor is private,
 * so every instance comes from a bind that found all five children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welnolia.qifufozhu.R;

/**
 * View binding for the {@code item_list_couse_detail} layout.
 */
public final class CourseDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView playLogo;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvTime;

  private CourseDetailItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView playLogo,
                                  @NonNull TextView tvFree, @NonNull TextView tvName,
                                  @NonNull TextView tvPerson, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.playLogo = playLogo;
    this.tvFree = tvFree;
    this.tvName = tvName;
    this.tvPerson = tvPerson;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params from it without
    // adding the view; attachment is done by hand on the next lines.
    View root = inflater.inflate(R.layout.item_list_couse_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view's id. The block returns only when all five are found; otherwise control falls through
    // to the exception below.
    missingId: {
      id = R.id.play_logo;
      ImageView playLogo = rootView.findViewById(id);
      if (playLogo == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = rootView.findViewById(id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = rootView.findViewById(id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound view is not a
      // ConstraintLayout.
      return new CourseDetailItemBinding((ConstraintLayout) rootView, playLogo, tvFree, tvName,
          tvPerson, tvTime);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message names
    // the view, e.g. a row missing tv_time reports that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
