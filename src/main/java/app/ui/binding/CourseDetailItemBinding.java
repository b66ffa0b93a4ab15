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
  public final TextView freeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView personText;

  @NonNull
  public final TextView timeText;

  private CourseDetailItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView playLogo,
                                  @NonNull TextView freeText, @NonNull TextView nameText,
                                  @NonNull TextView personText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.playLogo = playLogo;
    this.freeText = freeText;
    this.nameText = nameText;
    this.personText = personText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching here would make inflate return the parent
    // instead of this layout's root.
    View root = inflater.inflate(R.layout.item_list_couse_detail, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All five views are required. A missing one ends in NullPointerException, never a partly filled
   * binding.
   */
  @NonNull
  public static CourseDetailItemBinding bind(@NonNull View rootView) {
    // Tracks the current lookup. Since checks run in this order, only the first missing view is
    // reported.
    int id;
    missingId: {
      id = R.id.play_logo;
      ImageView playLogo = rootView.findViewById(id);
      if (playLogo == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView freeText = rootView.findViewById(id);
      if (freeText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView personText = rootView.findViewById(id);
      if (personText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws.
      return new CourseDetailItemBinding((ConstraintLayout) rootView, playLogo, freeText, nameText,
          personText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
