/*
 * Holds five required views of a dialog layout whose root is a FrameLayout. inflate builds the
 * view tree, and bind looks up each view by id in a fixed order. It returns a filled holder or
 * throws on the first id that is absent. The lookups mix ids from two R classes, so each view in
 * the layout must carry the id from the package that its lookup uses.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvinix.basics.R;

/**
 * Binding for dialog_normal_layout with a FrameLayout root. The imported R is com.lorvinix.basics.R,
 * so unqualified ids resolve there. The layout and both buttons come from the app's R.
 */
public final class DialogNormalLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView title;

  /**
   * Receives only views that bind has already found. The root is cast, never looked up.
   */
  private DialogNormalLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout content,
      @NonNull TextView message, @NonNull Button negativeButton, @NonNull Button positiveButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.message = message;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNormalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNormalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout itself comes from the app's R and is inflated without attaching. attachToParent
    // adds the root afterwards and needs a non-null parent.
    View root = inflater.inflate(com.welnolia.qifufozhu.R.layout.dialog_normal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNormalLayoutBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the failure path can name it.
    int id;
    missingId: {
      // content, message and title use the library's ids, while negativeButton and positiveButton
      // use the app's.
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = com.welnolia.qifufozhu.R.id.negativeButton;
      Button negativeButton = rootView.findViewById(id);
      if (negativeButton == null) {
        break missingId;
      }

      id = com.welnolia.qifufozhu.R.id.positiveButton;
      Button positiveButton = rootView.findViewById(id);
      if (positiveButton == null) {
        break missingId;
      }

      // The title view is found by R.id.title, so the layout's title must carry exactly
      // that id.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new DialogNormalLayoutBinding((FrameLayout) rootView, content, message, negativeButton,
          positiveButton, title);
    }
    // Names the missing id in a NullPointerException. Views after it in the order are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
