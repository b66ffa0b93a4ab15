/*
 * Binds a task-manager row: a LinearLayout root holding an action button, a name text, a progress
 * bar and a status text. inflate makes the view tree without attaching it, attaches it by hand on
 * request, and calls bind. bind searches the four ids in order and returns a binding only when
 * each is found. Callers drive the row through the public fields, with getRoot giving the
 * LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnolia.qifufozhu.R;

/**
 * View binding for the {@code item_tasks_manager} layout.
 */
public final class TaskItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView statusText;

  private TaskItemBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
                          @NonNull TextView nameText, @NonNull ProgressBar progressBar,
                          @NonNull TextView statusText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.nameText = nameText;
    this.progressBar = progressBar;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends layout params; attachToParent false leaves the returned root detached for the
    // caller to place.
    View root = inflater.inflate(R.layout.item_tasks_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of the labeled block with id naming that view. The code after
    // the block runs only on failure, and never with the id of an earlier successful lookup.
    missingId: {
      id = R.id.task_action_btn;
      Button actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.task_name_tv;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.task_pb;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.task_status_tv;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new TaskItemBinding((LinearLayout) rootView, actionButton, nameText, progressBar,
          statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
